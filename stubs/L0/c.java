// Stand-in for Play Billing (BillingFlowParams.ProductDetailsParams): the product and its offer token.
package L0;

public final class c {
    public final h_2 a;
    public final String b;

    public c(B.k_2 builder) {
        this.a = (h_2) builder.s_3;
        this.b = builder.t;
    }
}
