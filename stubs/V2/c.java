// Stand-in for Konfetti (PartyFactory): builds a party; each setter replaces the current party `s` with a copy.
package V2;

import android.graphics.PointF;

import java.util.Arrays;
import java.util.List;

import X3.b_2;
import X3.g;

public final class c {
    public b_2 s;

    public c(Y3.c emitter) {
        s = new b_2(0, 360, 30f, 0f, Arrays.asList(new Z3.e_2(5f, 0.2f, 8)),
                Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def), Arrays.asList(Z3.c.a), 2000L,
                new PointF(0.5f, 0.5f), new g(true, 1f, 0.5f, 8f, 1.5f), emitter);
    }

    /** shapes: Z3.c.a or Z3.b_2 */
    public c z(Object... shapes) {
        s = b_2.a(s, 0, 0, 0f, 0f, null, null, Arrays.asList(shapes), 0L, null, null, 16255);
        return this;
    }

    public c B(Z3.e_2... sizes) {
        s = b_2.a(s, 0, 0, 0f, 0f, Arrays.asList(sizes), null, null, 0L, null, null, 16351);
        return this;
    }

    /** A fixed position (the setter's argument is folded away): the bottom centre, relative to the view (guess). */
    public c w() {
        s = b_2.a(s, 0, 0, 0f, 0f, null, null, null, 0L, new PointF(0.5f, 1f), null, 15359);
        return this;
    }

    public c s(List colors) {
        s = b_2.a(s, 0, 0, 0f, 0f, null, colors, null, 0L, null, null, 16319);
        return this;
    }
}
