// Stand-in for Konfetti (Shape): holds the stand-ins of the two shapes used, Shape.DrawableShape and Shape.Square, as
// nested classes. The stand-ins do not implement Shape; PartyFactory.shapes takes them as Object.
package nl.dionsegijn.konfetti.core.models;

import android.graphics.drawable.Drawable;

public interface Shape {
    // Stand-in for Konfetti (Shape.DrawableShape): pieces drawn with a drawable, tinted in the party's colours or not.
    public static final class DrawableShape {
        public final Drawable drawable;
        public final boolean tint;

        public DrawableShape(Drawable drawable, boolean tint) {
            this.drawable = drawable;
            this.tint = tint;
        }
    }

    // Stand-in for Konfetti (Shape.Square): square pieces.
    public static final class Square {
        public static final Square INSTANCE = new Square();

        private Square() {
        }
    }
}
