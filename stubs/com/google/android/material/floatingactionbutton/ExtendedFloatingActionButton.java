// Stand-in for Material Components (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton):
// a button with text and an icon.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/**
 * There is no extend or shrink behaviour here, unlike in Material.
 */
public class ExtendedFloatingActionButton extends MaterialButton {
    public ExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
