// Stand-in for Play Billing's check that each ProductDetailsParams is present.
package L0;

import java.util.function.Consumer;

public final class y_2 implements Consumer<Object> {
    @Override
    public void accept(Object params) {
        if (params == null) throw new NullPointerException("ProductDetailsParams cannot be null.");
    }
}
