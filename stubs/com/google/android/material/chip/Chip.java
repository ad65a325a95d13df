// Stand-in for Material Components (com.google.android.material.chip.Chip): a check box with a chip
// icon and a checked icon shown at its start.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class Chip extends CheckBox {
    private boolean checkable = true;
    private Drawable chipIcon;
    private boolean chipIconVisible;
    private Drawable checkedIcon;
    private boolean checkedIconEnabled;

    public Chip(Context context) {
        super(context);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A chip that is not checkable no longer toggles on a click; setChecked still applies. */
    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    @Override
    public void toggle() {
        if (checkable) {
            super.toggle();
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // This applies even when the chip is not checkable, while Material's Chip ignores
        // setChecked then.
        super.setChecked(checked);
        updateIcon();
    }

    public void setChipIcon(Drawable chipIcon) {
        this.chipIcon = chipIcon;
        updateIcon();
    }

    public void setChipIconVisible(boolean visible) {
        this.chipIconVisible = visible;
        updateIcon();
    }

    public void setCheckedIcon(Drawable checkedIcon) {
        this.checkedIcon = checkedIcon;
        updateIcon();
    }

    public void setCheckedIconEnabled(boolean enabled) {
        this.checkedIconEnabled = enabled;
        updateIcon();
    }

    private void updateIcon() {
        Drawable icon = isChecked() && checkedIconEnabled && checkedIcon != null ? checkedIcon : chipIconVisible ? chipIcon : null;
        // The icon is set as the start compound drawable at its own size, while Material's Chip
        // draws its icons inside its chip drawable.
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }
}
