/*
 * Tests the purchase dialog: chip prices and texts, what taps do when billing fails or is not
 * ready, how handed purchases are granted, acknowledged or consumed, how the owned state appears,
 * and that dismissing restarts MainActivity. setUp skips onboarding and counter start and builds
 * the activity; open() shows a new PurchaseFragment and swaps in an L0.b_2 subclass whose a and b
 * record each params.s token. Purchases are built from JSON strings, and L0.b_2.owned seeds
 * purchases present when the dialog opens.
 */
package app.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.galberio.stepcounter.AppState;
import com.galberio.stepcounter.R;
import com.galberio.stepcounter.ui.MainActivity;
import com.google.android.gms.internal.measurement.N1_2;
import com.google.android.gms.internal.measurement.LogEventOperation;
import com.google.android.material.chip.Chip;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PurchaseFragmentTest {

    private Context app;
    private MainActivity activity;
    /**
     * Tokens passed to the client's a(...) and b(...), in call order; asserted as whole lists.
     */
    private final List<String> acknowledged = new ArrayList<>();
    private final List<String> consumed = new ArrayList<>();

    @Before
    public void setUp() {
        AppState.reset();
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit()
                .putInt("last_app_version_code", 1).putBoolean("step_counter_activated", false).commit();
        // Enabled for every test, because the tests read recorded exceptions and log lines from
        // the Crashlytics core.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the dialog as the promo button does, with a billing client that records acknowledge and consume. */
    private PurchaseFragment open() {
        PurchaseFragment fragment = new PurchaseFragment();
        // show() only queues the fragment transaction, so the client assigned next is in place
        // before the idle below creates the fragment and queries purchases.
        fragment.show(activity.getSupportFragmentManager(), "PurchaseFragmentDialogTag");
        fragment.billingClient = new L0.b_2(null, app) {
            @Override
            public void a(K3.u_2 params, L0.f listener) {
                acknowledged.add(params.s);
            }

            @Override
            public void b(K3.u_2 params, L0.f listener) {
                consumed.add(params.s);
            }
        };
        shadowOf(getMainLooper()).idle();
        return fragment;
    }

    private static Purchase purchase(String product, int state, boolean acknowledged, String token) throws Exception {
        // The JSON carries the product id, purchase state, acknowledged flag and token; the
        // signature text is not checked by these tests.
        return new Purchase("{\"productId\":\"" + product + "\",\"purchaseState\":" + state
                + ",\"acknowledged\":" + acknowledged + ",\"purchaseToken\":\"" + token + "\"}", "sig");
    }

    private static void assertOwnedState(PurchaseFragment fragment) {
        assertEquals("Thank you!", fragment.binding.fullVersionChip.getText().toString());
        assertTrue(fragment.binding.fullVersionChip.isChecked());
    }

    @Test
    public void promoOpensPricedChipsAndATapGrantsNothing() {
        ((ProgressFragment) activity.fragments[0]).binding.promoButton.performClick();
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Chip full = dialog.findViewById(R.id.fullVersionChip);
        Chip coffee = dialog.findViewById(R.id.coffeeChip);
        assertEquals("Unlock full version €2.99", full.getText().toString());
        assertEquals("Buy me a coffee €1.49", coffee.getText().toString());
        // Both chips start enabled and show their prices from the dialog opened through the promo
        // button.
        assertTrue(full.isEnabled() && coffee.isEnabled());

        full.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(full.isChecked());
        // The chip shows as checked after the tap, yet N1_2.o() stays false; the failure is
        // recorded to Crashlytics as an exception and a log line.
        assertFalse(N1_2.o());
        assertEquals("Purchase, Billing failed", FirebaseCrashlytics.getInstance().core.exceptions.get(0).getMessage());
        assertTrue(FirebaseCrashlytics.getInstance().core.logs.get(0).endsWith(" Billing is not available (stand-in)"));
    }

    @Test
    public void dialogIsLoggedImageOpensNothingNotReadyToastsAndDismissRestartsMain() {
        FirebaseAnalytics.getInstance(app).setAnalyticsCollectionEnabled(true);
        PurchaseFragment fragment = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog window uses the rounded dialog background drawable.
        assertEquals(R.drawable.dialog_background,
                shadowOf(dialog.getWindow().getDecorView().getBackground()).getCreatedFromResId());

        fragment.binding.imageView.performClick();
        shadowOf(getMainLooper()).idle();
        // Tapping the image neither opens another dialog nor starts an activity.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A plain L0.b_2 without the overrides makes the coffee tap report "billing client not
        // ready" as a toast and a recorded exception.
        fragment.billingClient = new L0.b_2(null, app);
        fragment.binding.coffeeChip.performClick();
        assertEquals("billing client not ready", ShadowToast.getTextOfLatestToast());
        assertEquals("billing client not ready", FirebaseCrashlytics.getInstance().core.exceptions.get(0).getMessage());

        dialog.dismiss();
        shadowOf(getMainLooper()).idle();
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Dismissing starts MainActivity again with FLAG_ACTIVITY_CLEAR_TASK set.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        List<String> events = new ArrayList<>();
        for (LogEventOperation event : FirebaseAnalytics.getInstance(app).measurementCore.events) {
            Bundle params = event.params;
            // Only events tagged with this dialog's screen name are kept, in logged order.
            if ("PurchaseFragment".equals(params.getString("screen_name"))) events.add(event.name);
        }
        assertEquals(Arrays.asList("screen_view", "fragment_view_duration"), events);
    }

    @Test
    public void handedPurchasesGrantAcknowledgeOrConsumeAndPendingOnesAreIgnored() throws Exception {
        // Seeded before open(); the entry with state 4 and token "pending" is the pending purchase
        // of the test name and must grant nothing.
        L0.b_2.owned.add(purchase("full_version", 4, false, "pending"));
        L0.b_2.owned.add(purchase("coffee", 1, true, "restored"));
        PurchaseFragment fragment = open();
        assertFalse(N1_2.o());
        assertEquals("Unlock full version €2.99", fragment.binding.fullVersionChip.getText().toString());
        // The restored coffee purchase is consumed while the dialog opens, even though it is
        // already acknowledged.
        assertEquals(Arrays.asList("restored"), consumed);

        // An unacknowledged full-version purchase grants at once, writes "full_version" true and
        // is passed to a(...) with its token.
        fragment.onPurchasesUpdated(new L0.e_2(0, ""), Arrays.asList(purchase("full_version", 1, false, "full")));
        assertTrue(N1_2.o());
        assertTrue(app.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).getBoolean("full_version", false));
        assertOwnedState(fragment);
        fragment.onPurchasesUpdated(new L0.e_2(0, ""), Arrays.asList(purchase("full_version", 1, true, "again")));
        // An already acknowledged purchase is not acknowledged again, so only "full" is in the
        // list.
        assertEquals(Arrays.asList("full"), acknowledged);

        fragment.onPurchasesUpdated(new L0.e_2(0, ""), Arrays.asList(purchase("coffee", 1, true, "coffee")));
        assertEquals("Thank you!", fragment.binding.coffeeChip.getText().toString());
        // Coffee purchases are consumed every time and show the thanks text, with tokens appended
        // in arrival order.
        assertEquals(Arrays.asList("restored", "coffee"), consumed);
    }

    @Test
    public void fullVersionShowsOwnedStateOnResumeWhenTheViewIsGoneAndAtTheNextOpen() throws Exception {
        PurchaseFragment fragment = open();
        // Dismissed with its view gone before the purchase arrives.
        fragment.dismissInternal(false, false);
        shadowOf(getMainLooper()).idle();
        fragment.onPurchasesUpdated(new L0.e_2(0, ""), Arrays.asList(purchase("full_version", 1, true, "bought")));
        assertTrue(N1_2.o());
        // The grant happens but the chip text is not updated while the view is gone; onResume
        // applies the owned state.
        assertEquals("Unlock full version €2.99", fragment.binding.fullVersionChip.getText().toString());
        fragment.onResume();
        assertOwnedState(fragment);
        // The purchase came already acknowledged, so a(...) is never called.
        assertTrue(acknowledged.isEmpty());

        PurchaseFragment reopened = open();
        assertOwnedState(reopened);
        // A new dialog shows the full version as owned from the start, while the coffee chip keeps
        // its price.
        assertEquals("Buy me a coffee €1.49", reopened.binding.coffeeChip.getText().toString());
    }
}
