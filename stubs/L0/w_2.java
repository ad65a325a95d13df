// Stand-in for Play Billing's billing-overrides testing client: behaves as the plain client.
package L0;

import android.content.Context;

import com.android.billingclient.api.PurchasesUpdatedListener;

public final class w_2 extends b_2 {
    public w_2(h1.k_2 pendingPurchasesParams, Context context, PurchasesUpdatedListener listener) {
        super(pendingPurchasesParams, context, listener);
    }

    public w_2(h1.k_2 pendingPurchasesParams, Context context) {
        super(pendingPurchasesParams, context);
    }
}
