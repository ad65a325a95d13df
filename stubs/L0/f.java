// Stand-in for Play Billing's response listeners: acknowledge/consume (c), product details (a), purchases (b).
package L0;

import java.util.ArrayList;
import java.util.List;

public interface f {
    void c(e_2 billingResult);

    default void a(e_2 billingResult, ArrayList productDetails) {
    }

    default void b(e_2 billingResult, List purchases) {
    }
}
