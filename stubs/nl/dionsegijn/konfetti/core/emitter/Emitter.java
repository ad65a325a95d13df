// Stand-in for Konfetti (Emitter): how long a party emits; the length is fixed, the unit given.
package nl.dionsegijn.konfetti.core.emitter;

import java.util.concurrent.TimeUnit;

public final class Emitter {
    /**
     * Always 2, while the library's Emitter takes the duration as an argument.
     */
    public final long duration = 2;
    public final TimeUnit timeUnit;

    public Emitter(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }
}
