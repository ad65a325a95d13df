// Stand-in for Play Billing (ProductDetails): an in-app product with its one-time offer.
package L0;

import java.util.List;

public final class h_2 {
    public final String c;
    /** Subscription offers: none for in-app products. */
    public List h;
    private final g offer;
    private final String packageName;

    public h_2(String productId, g offer, String packageName) {
        this.c = productId;
        this.offer = offer;
        this.packageName = packageName;
    }

    public g a() {
        return offer;
    }

    public String d() {
        return packageName;
    }
}
