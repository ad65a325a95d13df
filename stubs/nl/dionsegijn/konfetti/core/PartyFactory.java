// Stand-in for Konfetti (PartyFactory): builds a party; each setter replaces the current party `party` with a copy.
package nl.dionsegijn.konfetti.core;

import android.graphics.PointF;

import java.util.Arrays;
import java.util.List;

import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.models.Size;

public final class PartyFactory {
    public Party party;

    public PartyFactory(EmitterConfig emitter) {
        party = new Party(0, 360, 30f, 0f, Arrays.asList(new Size(5f, 0.2f, 8)),
                Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def), Arrays.asList(Shape.Square.INSTANCE), 2000L,
                new PointF(0.5f, 0.5f), new Rotation(true, 1f, 0.5f, 8f, 1.5f), emitter);
    }

    /** shapes: Shape.Square.INSTANCE or Shape.DrawableShape */
    public PartyFactory shapes(Object... shapes) {
        party = Party.copy$default(party, 0, 0, 0f, 0f, null, null, Arrays.asList(shapes), 0L, null, null, 16255);
        return this;
    }

    public PartyFactory sizes(Size... sizes) {
        party = Party.copy$default(party, 0, 0, 0f, 0f, Arrays.asList(sizes), null, null, 0L, null, null, 16351);
        return this;
    }

    /** A fixed position (the setter's argument is folded away): the bottom centre, relative to the view (guess). */
    public PartyFactory position() {
        // Always the bottom centre, while the library's position(x, y) uses its arguments.
        party = Party.copy$default(party, 0, 0, 0f, 0f, null, null, null, 0L, new PointF(0.5f, 1f), null, 15359);
        return this;
    }

    public PartyFactory colors(List colors) {
        party = Party.copy$default(party, 0, 0, 0f, 0f, null, colors, null, 0L, null, null, 16319);
        return this;
    }
}
