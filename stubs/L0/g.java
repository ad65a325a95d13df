// Stand-in for Play Billing (ProductDetails.OneTimePurchaseOfferDetails): the display price and offer token.
package L0;

public final class g {
    public final String a;
    public final String b;

    public g(String formattedPrice, String offerToken) {
        this.a = formattedPrice;
        this.b = offerToken;
    }
}
