// Stand-in for Konfetti (EmitterConfig): emitting time (ms) and pieces per ms.
package Y3;

import java.util.concurrent.TimeUnit;

public final class c {
    public long a;
    public float b;

    public c(b_2 emitter) {
        this.a = TimeUnit.MILLISECONDS.convert(emitter.duration, emitter.unit);
    }
}
