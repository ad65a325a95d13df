/*
 * FrameLayout that inflates its own layout into itself and routes click listeners to two child
 * views. The widget listener is replaced by an IndexedClickListener when the view's tag is
 * "locked" and N1_2.o() returns false.
 */
package com.galberio.stepcounter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.textinput.IndexedClickListener;

import com.google.android.gms.internal.measurement.N1_2;

public class SegmentedButton extends FrameLayout {
    public static final int defaultMode;

    static {
        defaultMode = 0;
    }

    public SegmentedButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Passing this as the parent attaches the inflated children to this view, which the
        // findViewById calls in both setters rely on.
        View.inflate(context, 2131427462, this);
    }

    public void setOnAppClickedListener(View.OnClickListener onClickListener) {
        findViewById(2131231069).setOnClickListener(onClickListener);
    }

    public void setOnWidgetClickedListener(View.OnClickListener onClickListener) {
        // The match is exact on the string "locked"; a null or different tag keeps the caller's
        // listener.
        if ("locked".equals(getTag()) && !N1_2.o()) {
            onClickListener = new IndexedClickListener(3, this);
        }
        findViewById(2131231071).setOnClickListener(onClickListener);
    }
}
