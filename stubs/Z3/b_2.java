// Stand-in for Konfetti (Shape.DrawableShape): pieces drawn with a drawable, tinted in the party's colours or not.
package Z3;

import android.graphics.drawable.Drawable;

public final class b_2 {
    public final Drawable drawable;
    public final boolean tint;

    public b_2(Drawable drawable, boolean tint) {
        this.drawable = drawable;
        this.tint = tint;
    }
}
