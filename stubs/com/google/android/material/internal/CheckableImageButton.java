// Stand-in for Material Components (com.google.android.material.internal.CheckableImageButton): the
// image button that text fields use for their icons.
package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class CheckableImageButton extends ImageButton {
    /** Whether the icon may be checked; the text fields here never check it. */
    private boolean checkable;

    public CheckableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckable(boolean checkable) {
        // This is only stored; Material also sends an accessibility event when the value changes.
        this.checkable = checkable;
    }
}
