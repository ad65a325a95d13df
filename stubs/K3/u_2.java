// Stand-in for Play Billing (AcknowledgePurchaseParams, kind 1 / ConsumeParams, kind 2): the purchase token.
package K3;

public final class u_2 {
    public String s;

    public u_2(int kind) {
    }
}
