/*
 * Draws one accent-coloured rectangle whose width is a fraction of the view's width, and redraws
 * it whenever the fraction changes.
 */
package com.galberio.stepcounter.ui.history;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.galberio.stepcounter.R;

/**
 * A history row's bar: filled from the start edge to scale × width.
 */
public class Bar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float scale;

    public Bar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(context.getColor(R.color.accent));
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
        // Invalidating makes the new fraction show on the next frame; without it the bar keeps its
        // old length.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 400 px wide view and scale 0.25 the rectangle spans x 0 to 100 at full height;
        // scale 0 draws nothing visible.
        canvas.drawRect(0, 0, getWidth() * scale, getHeight(), paint);
    }
}
