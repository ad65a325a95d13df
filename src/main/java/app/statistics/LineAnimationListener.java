/*
 * Reveals a chart line step by step: on each animation frame it shows the first N points, where N
 * is the animator's current int value, and redraws.
 */
package app.statistics;

import android.animation.ValueAnimator;

import com.galberio.stepcounter.ui.history.Line;

import java.util.ArrayList;

public final class LineAnimationListener implements  ValueAnimator.AnimatorUpdateListener {

    public final Line line;
    public final ArrayList points;

    public LineAnimationListener(Line line, ArrayList points) {
        this.line = line;
        this.points = points;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        int visibleCount = (int) animation.getAnimatedValue();

        // The animator runs from 1 to the number of points, so subList stays in bounds; the
        // sublist is copied into a fresh list.
        line.visiblePoints = new ArrayList<>(points.subList(0, visibleCount));

        line.invalidate();
    }
}
