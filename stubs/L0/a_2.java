// Stand-in for Play Billing (BillingClient.Builder): holds the pending-purchases params and the purchases listener.
package L0;

import android.content.Context;

public final class a_2 {
    public Object b;
    public Object c;

    public a_2(Context context) {
    }

    /** Billing-overrides testing mode: the stand-in has none. */
    public boolean a() {
        return false;
    }
}
