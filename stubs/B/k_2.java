// Stand-in for Play Billing (ProductDetailsParams.Builder): the product details and offer token being set.
package B;

public final class k_2 {
    public Object s_3;
    public String t;

    public k_2(int kind, boolean unused) {
    }
}
