/*
 * Drives ArcProgressView during its setValue animation, writing the shown count and ring angle on
 * each frame and triggering a redraw.
 */
package app.colorpicker;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final ArcProgressView view;
    public final int value;
    public final int goal;

    public ProgressAnimatorListener(ArcProgressView view, int value, int goal) {
        this.view = view;
        this.value = value;
        this.goal = goal;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        view.displayValue = (Integer) valueAnimator.getAnimatedValue();
        // The final angle is scaled by the animation fraction, so value 5000 with goal 10000 at
        // fraction 0.5 gives 90 degrees.
        view.nowAngle = (int) ((360.0d * ((  double) animatedFraction) * value) / ((double) Math.max(1, Math.max(value, goal))));
        // Once the goal is reached, the text color blends between two colors and the glow radius
        // grows with the fraction, up to 14 for the text and 40 for the ring.
        if (value >= goal) {
            int color = (Integer) new ArgbEvaluator().evaluate(animatedFraction,
                    view.getResources().getColor(2131034112),
                    view.getResources().getColor(2131034169));
            view.textPaint.setColor(color);
            view.textPaint.setShadowLayer(14.0f * animatedFraction, 0.0f, 0.0f, color);
            view.nowPaint.setShadowLayer(40.0f * animatedFraction, 0.0f, 0.0f, color);
        }
        view.invalidate();
    }
}
