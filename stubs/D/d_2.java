// Stand-in for Play Billing (BillingFlowParams.SubscriptionUpdateParams): old token, replacement mode, external id.
package D;

public final class d_2 {
    public String c_2;
    public int b;
    public String d_3;

    public d_2(int kind, byte unused) {
    }
}
