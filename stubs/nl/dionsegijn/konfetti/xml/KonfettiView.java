// Stand-in for Konfetti (nl.dionsegijn.konfetti.xml.KonfettiView): draws each running party simply, one piece per
// colour thrown along the party's angle and falling back, and drops it once its emitting time and time to live are over.
package nl.dionsegijn.konfetti.xml;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartySystem;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.models.Size;

public class KonfettiView extends View {
    /** The running parties. */
    public final List<PartySystem> systems = new ArrayList<>();
    private final Paint paint = new Paint();

    public KonfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        for (Iterator<PartySystem> it = systems.iterator(); it.hasNext(); ) {
            PartySystem system = it.next();
            Party party = system.party;
            long t = now - system.createdAt;
            if (t > party.emitter.emittingTime + party.timeToLive) {
                it.remove();
                continue;
            }
            PointF origin = (PointF) party.position;
            // Only the first size is used, while the library picks among all listed sizes for each
            // piece.
            float half = ((Size) party.size.get(0)).sizeInDp * density / 2;
            int count = party.colors.size();
            for (int i = 0; i < count; i++) {
                double angle = Math.toRadians(party.angle + party.spread * ((i + 0.5) / count - 0.5));
                float distance = (party.speed + (party.maxSpeed - party.speed) * i / count) * density * t / 16f;
                float x = origin.x * getWidth() + (float) Math.cos(angle) * distance;
                float y = origin.y * getHeight() + (float) Math.sin(angle) * distance + 0.00005f * density * t * t;
                int color = 0xFF000000 | (Integer) party.colors.get(i);
                Object shape = party.shapes.get(i % party.shapes.size());
                canvas.save();
                if (party.rotation.enabled)
                    canvas.rotate(party.rotation.speed * party.rotation.multiplier2D * t / 16f, x, y);
                if (shape instanceof Shape.DrawableShape) {
                    Drawable drawable = ((Shape.DrawableShape) shape).drawable;
                    if (((Shape.DrawableShape) shape).tint) {
                        drawable = drawable.mutate();
                        drawable.setTint(color);
                    }
                    drawable.setBounds((int) (x - half), (int) (y - half), (int) (x + half), (int) (y + half));
                    drawable.draw(canvas);
                } else {
                    paint.setColor(color);
                    canvas.drawRect(x - half, y - half, x + half, y + half, paint);
                }
                canvas.restore();
            }
        }
        if (!systems.isEmpty()) invalidate();
    }
}
