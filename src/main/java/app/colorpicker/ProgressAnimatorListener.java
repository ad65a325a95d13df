package app.colorpicker;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final ArcProgressView view;
    public final int value;
    public final int max;

    public ProgressAnimatorListener(ArcProgressView view, int value, int max) {
        this.view = view;
        this.value = value;
        this.max = max;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ArcProgressView animator = this.view;
        int gpsmax = this.value;
        int gpsSpeedLimit = this.max;
        float animatedFraction = valueAnimator.getAnimatedFraction();
        animator.displayValue = (Integer) valueAnimator.getAnimatedValue();
        animator.nowAngle = (int) ((360.0d * ((  double) animatedFraction) * gpsmax) / ((double) Math.max(1, Math.max(gpsmax, gpsSpeedLimit))));
        if (gpsmax >= gpsSpeedLimit) {
            int color = (Integer) new ArgbEvaluator().evaluate(animatedFraction,
                    animator.getResources().getColor(2131034112),
                    animator.getResources().getColor(2131034169));
            animator.textPaint.setColor(color);
            animator.textPaint.setShadowLayer(14.0f * animatedFraction, 0.0f, 0.0f, color);
            animator.nowPaint.setShadowLayer(40.0f * animatedFraction, 0.0f, 0.0f, color);
        }
        animator.invalidate();
    }
}
