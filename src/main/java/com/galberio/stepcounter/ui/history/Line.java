/*
 * Draws a polyline as straight segments between consecutive points in visiblePoints, while points
 * holds the full set. setPoints shows everything at once, and clearLine stops any reveal animator
 * before emptying both lists.
 */
package com.galberio.stepcounter.ui.history;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.galberio.stepcounter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The history chart line, drawn through the bar ends. Only visiblePoints are drawn; the reveal
 * animator fills them in from points one by one.
 */
public class Line extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator animator;
    public List<PointF> points = new ArrayList<>();
    public List<PointF> visiblePoints = new ArrayList<>();

    public Line(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(context.getColor(R.color.accent));
        paint.setStrokeWidth(5.0F);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** Shows all the points at once. */
    public void setPoints(List<PointF> points) {
        this.points = points;
        // visiblePoints is a copy, so changing it leaves points alone, while points keeps the
        // caller's own list.
        this.visiblePoints = new ArrayList<>(points);
        invalidate();
    }

    /** Stops a running reveal and drops the points. */
    public void clearLine() {
        if (animator != null) {
            // Cancelled before the lists are replaced, so a running reveal stops adding to
            // visiblePoints.
            animator.cancel();
        }
        points = new ArrayList<>();
        visiblePoints = new ArrayList<>();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // n points give n − 1 segments, and fewer than two points draw nothing; the stroke style
        // with width 5 draws only the lines.
        for (int i = 1; i < visiblePoints.size(); i++) {
            PointF from = visiblePoints.get(i - 1);
            PointF to = visiblePoints.get(i);
            canvas.drawLine(from.x, from.y, to.x, to.y, paint);
        }
    }
}
