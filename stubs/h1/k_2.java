// Stand-in for Play Billing (PendingPurchasesParams): opaque to the app.
package h1;

public final class k_2 {
    public k_2(int kind) {
    }
}
