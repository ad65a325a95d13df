// Stand-in for Konfetti (Emitter): how long a party emits; the length is fixed, the unit given.
package Y3;

import java.util.concurrent.TimeUnit;

public final class b_2 {
    public final long duration = 2;
    public final TimeUnit unit;

    public b_2(TimeUnit unit) {
        this.unit = unit;
    }
}
