// Stand-in for Play Billing (BillingClient): answers unpaid. The connection succeeds, the known products come back
// with display prices, nothing is owned, a purchase answers BILLING_UNAVAILABLE and acknowledge/consume ITEM_NOT_OWNED.
// Answers are posted to the main looper, as the library does.
package L0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class b_2 {
    /** Display prices of the products the stand-in knows. */
    public static final HashMap<String, String> prices = new HashMap<>();
    /** Purchases reported as owned: empty unless a test adds one. */
    public static final ArrayList<Purchase> owned = new ArrayList<>();

    static {
        prices.put("full_version", "€2.99");
        prices.put("coffee", "€1.49");
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    public b_2(h1.k_2 pendingPurchasesParams, Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public b_2(h1.k_2 pendingPurchasesParams, Context context) {
        this(pendingPurchasesParams, context, null);
    }

    /** startConnection */
    public void f(BillingClientStateListener stateListener) {
        // ready is set at once, before setup is reported, so isReady is true straight after this
        // call; the real BillingClient is ready only once its service connection is made.
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(new e_2(0, "")));
    }

    /** isReady */
    public boolean c() {
        return ready;
    }

    /** launchBillingFlow: billing is not available here. */
    public e_2 d(Activity activity, d_2 params) {
        e_2 result = new e_2(3, "Billing is not available (stand-in)");
        if (listener != null) main.post(() -> listener.onPurchasesUpdated(result, null));
        return result;
    }

    /** acknowledgePurchase */
    public void a(K3.u_2 params, f responseListener) {
        main.post(() -> responseListener.c(new e_2(8, "Item not owned (stand-in)")));
    }

    /** consumeAsync */
    public void b(K3.u_2 params, f responseListener) {
        main.post(() -> responseListener.c(new e_2(8, "Item not owned (stand-in)")));
    }

    public void queryProductDetailsAsync(List<String> productIds, f responseListener) {
        ArrayList<h_2> details = new ArrayList<>();
        for (String id : productIds)
            if (prices.containsKey(id))
                details.add(new h_2(id, new g(prices.get(id), "standin-offer-" + id), context.getPackageName()));
        main.post(() -> responseListener.a(new e_2(0, ""), details));
    }

    public void queryPurchasesAsync(f responseListener) {
        ArrayList<Purchase> purchases = new ArrayList<>(owned);
        main.post(() -> responseListener.b(new e_2(0, ""), purchases));
    }
}
