// Stand-in for Material Components (com.google.android.material.textfield.IconHelper): click state, tint
// and scale type of a text field's icons.
package com.google.android.material.textfield;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.internal.CheckableImageButton;

public class IconHelper {
    public static void updateLongClickable(View icon, View.OnLongClickListener longClickListener) {
        boolean clickable = icon.hasOnClickListeners();
        boolean longClickable = longClickListener != null;
        icon.setFocusable(clickable || longClickable);
        // Material also sets the icon as pressable and sets its accessibility importance, which
        // this stub does not.
        icon.setClickable(clickable);
        icon.setLongClickable(longClickable);
    }

    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton iconView, ColorStateList tint, PorterDuff.Mode mode) {
        Drawable icon = iconView.getDrawable();
        if (icon == null) {
            return;
        }
        icon = icon.mutate();
        if (tint != null && tint.isStateful()) {
            // Only the layout's drawable state picks the colour here, while Material merges in the
            // icon view's own state.
            tint = ColorStateList.valueOf(tint.getColorForState(textInputLayout.getDrawableState(), tint.getDefaultColor()));
        }
        icon.setTintList(tint);
        if (mode != null) {
            icon.setTintMode(mode);
        }
        iconView.setImageDrawable(icon);
    }

    public static void refreshIconDrawableState(TextInputLayout textInputLayout, CheckableImageButton iconView, ColorStateList tint) {
        Drawable icon = iconView.getDrawable();
        if (icon == null || tint == null || !tint.isStateful()) {
            return;
        }
        icon = icon.mutate();
        icon.setTintList(ColorStateList.valueOf(tint.getColorForState(textInputLayout.getDrawableState(), tint.getDefaultColor())));
        iconView.setImageDrawable(icon);
    }

    public static ImageView.ScaleType toScaleType(int value) {
        switch (value) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
            default:
                return ImageView.ScaleType.CENTER;
        }
    }
}
