// Stand-in for Play Billing (BillingResult): a response code and its debug message.
package L0;

public final class e_2 {
    public final int a;
    public final String b;

    public e_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
