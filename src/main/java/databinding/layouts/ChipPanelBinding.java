/*
 * Binds a panel with a preview frame, a reset text view, nineteen chips and a warning text by
 * passing views supplied by the caller straight to ChipPanelBaseBinding. Unlike most bindings
 * here, the constructor does not map views from a root itself and does not request a rebind. The
 * dirty flag therefore starts at zero, and hasPendingBindings reports false until the flag is set.
 * executeBindings only clears that flag.
 */
package databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.chip.Chip;

public final class ChipPanelBinding extends ChipPanelBaseBinding {
    /**
     * Maps view ids to slots 1 to 34, using the same slot scheme as the other bindings' tables,
     * with slot 0 left for the root.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    /**
     * Has no initializer, so it starts at 0 rather than -1.
     */
    public long mDirtyFlags;

    static {
        VIEW_INDEXES.put(2131230795, 1);
        VIEW_INDEXES.put(2131231375, 2);
        VIEW_INDEXES.put(2131231201, 3);
        VIEW_INDEXES.put(2131231231, 4);
        VIEW_INDEXES.put(2131230914, 5);
        VIEW_INDEXES.put(2131231066, 6);
        VIEW_INDEXES.put(2131231389, 7);
        VIEW_INDEXES.put(2131231312, 8);
        VIEW_INDEXES.put(2131231306, 9);
        VIEW_INDEXES.put(2131231317, 10);
        VIEW_INDEXES.put(2131231299, 11);
        VIEW_INDEXES.put(2131231309, 12);
        VIEW_INDEXES.put(2131231318, 13);
        VIEW_INDEXES.put(2131230915, 14);
        VIEW_INDEXES.put(2131231067, 15);
        VIEW_INDEXES.put(2131231386, 16);
        VIEW_INDEXES.put(2131231315, 17);
        VIEW_INDEXES.put(2131231305, 18);
        VIEW_INDEXES.put(2131231316, 19);
        VIEW_INDEXES.put(2131231300, 20);
        VIEW_INDEXES.put(2131231304, 21);
        VIEW_INDEXES.put(2131231314, 22);
        VIEW_INDEXES.put(2131231308, 23);
        VIEW_INDEXES.put(2131230870, 24);
        VIEW_INDEXES.put(2131231449, 25);
        VIEW_INDEXES.put(2131231313, 26);
        VIEW_INDEXES.put(2131231307, 27);
        VIEW_INDEXES.put(2131231303, 28);
        VIEW_INDEXES.put(2131231310, 29);
        VIEW_INDEXES.put(2131231301, 30);
        VIEW_INDEXES.put(2131231302, 31);
        VIEW_INDEXES.put(2131231065, 32);
        VIEW_INDEXES.put(2131231210, 33);
        VIEW_INDEXES.put(2131231377, 34);
    }

    public ChipPanelBinding(View _root, FrameLayout previewFrame, TextView resetButton, Chip backgroundOption, Chip boldOption, Chip caloriesOption, Chip cookiesOption, Chip distanceOption, Chip emojisOption, Chip fontFamilyOption, Chip tinyModeChip, Chip goalOption, Chip verticalOption, Chip iconOption, Chip minutesOption, Chip progressOption, Chip smallModeChip, Chip stepsOption, Chip textOption, Chip fontColorOption, Chip fontSizeOption, Chip largeModeChip, TextView activityWarningText) {
        // Views are forwarded in exact parameter order. Nineteen of them are Chips, so two swapped
        // chip arguments still compile and each view lands in the wrong field.
        super(_root, previewFrame, resetButton, backgroundOption, boldOption, caloriesOption, cookiesOption, distanceOption, emojisOption, fontFamilyOption, tinyModeChip, goalOption, verticalOption, iconOption, minutesOption, progressOption, smallModeChip, stepsOption, textOption, fontColorOption, fontSizeOption, largeModeChip, activityWarningText);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clears any pending bits; no view property is set.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
