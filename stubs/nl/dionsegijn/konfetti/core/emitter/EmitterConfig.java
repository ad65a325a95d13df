// Stand-in for Konfetti (EmitterConfig): emitting time (ms) and pieces per ms.
package nl.dionsegijn.konfetti.core.emitter;

import java.util.concurrent.TimeUnit;

public final class EmitterConfig {
    public long emittingTime;
    public float amountPerMs;

    public EmitterConfig(Emitter emitter) {
        this.emittingTime = TimeUnit.MILLISECONDS.convert(emitter.duration, emitter.timeUnit);
    }
}
