/*
 * Draws a circular progress ring with the current count in its center. setValue resets the cached
 * paths and angles, then either animates through ProgressAnimatorListener, which updates
 * displayValue and nowAngle each frame, or sets both directly and redraws. onDraw builds the goal
 * ring once per setValue and extends the progress ring only from the last drawn angle.
 */
package app.colorpicker;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.google.android.gms.internal.measurement.AppSettings;

public final class ArcProgressView extends View {

    public ValueAnimator animator;
    public Path nowPath;
    public Path goalPath;
    public Paint nowPaint;
    public Paint goalPaint;
    public Paint textPaint;
    public Paint labelPaint;
    public int nowAngle;
    public int goalAngle;
    public int maxValue;
    public int displayValue;
    public double radius;
    public double animatedAngle;

    public final void setValue(int value, int goal, int valueToClamp, AnimatorListenerAdapter endListener) {
        // A running animation loses its listeners before cancel, so its end listener and frame
        // updates cannot touch the fields reset below.
        if (this.animator != null && this.animator.isRunning()) {
            this.animator.removeAllListeners();
            this.animator.removeAllUpdateListeners();
            this.animator.cancel();
        }
        // Clearing both paths makes them rebuild from angle 0 on the next draw.
        this.goalPath = null;
        this.nowPath = null;
        this.nowAngle = 0;
        this.animatedAngle = 0.0d;
        this.displayValue = 0;
        // The clamped value is computed but not stored
        Math.max(1, Math.min(valueToClamp, this.maxValue));
        if (AppSettings.animations) {
            this.animator = ValueAnimator.ofInt(0, value);
            this.animator.addUpdateListener(new ProgressAnimatorListener(this, value, goal));
            this.animator.setDuration(1000);
            this.animator.removeAllListeners();
            this.animator.addListener(endListener);
            this.animator.start();
            return;
        }
        this.displayValue = value;
        // The ring spans the larger of value and goal, floored at 1 to avoid dividing by zero.
        // Value 5000 with goal 10000 gives 180 degrees, value 12000 gives 360, and value 0 with
        // goal 0 gives 0.
        this.nowAngle = (int) ((360.0d * value) / ((double) Math.max(1, Math.max(value, goal))));
        invalidate();
    }

    public ArcProgressView(Context context) {
        super(context);
    }


    public Path getGoalPath() {
        // The path is cached until setValue clears it, and it traces one point per degree from 0
        // to goalAngle.
        if (this.goalPath == null) {
            this.goalPath = new Path();
            int endAngle = this.goalAngle;
            int degree = 0;
            for (int j = 0; j <= endAngle; j++) {
                // Subtracting 90 starts the arc at the top, since canvas angle 0 points right and
                // y grows downward.
                double angle = Math.toRadians((double) (degree - 90));
                double x = ((double) (getWidth() / 2)) + (this.radius * Math.cos(angle));
                double y = ((double) (getHeight() / 2)) + (this.radius * Math.sin(angle));
                if (degree == 0) {
                    this.goalPath.moveTo((float) x, (float) y);
                } else {
                    this.goalPath.lineTo((float) x, (float) y);
                }
                degree++;
            }
        }
        return this.goalPath;
    }

    public final Path getNowPath() {
        double x;
        double y;
        if (this.nowPath == null) {
            this.nowPath = new Path();
        }
        // Drawing resumes from the last angle already added, and animatedAngle moves to nowAngle,
        // so each call appends only the new degrees.
        int degree = (int) this.animatedAngle;
        int canvasDegree;
        while (degree <= this.nowAngle) {
            canvasDegree = degree - 90;
            this.animatedAngle = (double) this.nowAngle;
            double angle = Math.toRadians((double) canvasDegree);
            x = ((double) (getWidth() / 2)) + (this.radius * Math.cos(angle));
            y = ((double) (getHeight() / 2)) + (this.radius * Math.sin(angle));
            if (degree <= 0) {
                this.nowPath.moveTo((float) x, (float) y);
            } else {
                this.nowPath.lineTo((float) x, (float) y);
            }
            degree++;
        }
        return this.nowPath;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        String valueString = String.valueOf(this.displayValue);
        // The baseline is offset by half the label paint's ascent plus descent so the digits sit
        // vertically centered.
        canvas.drawText(valueString, (float) (getWidth() / 2), (float) (getHeight() / 2) - (this.labelPaint.descent() + this.labelPaint.ascent()) / 2.0f, this.textPaint);
        canvas.drawPath(getGoalPath(), this.goalPaint);
        canvas.drawPath(getNowPath(), this.nowPaint);
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius keeps a 50-pixel margin inside half the width and ignores the height.
        this.radius = (((double) getWidth()) / 2.0d) - 50.0d;
    }
}
