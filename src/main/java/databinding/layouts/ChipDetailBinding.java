/*
 * Binds a ConstraintLayout of chips, material cards, a linear layout and text views, and has no
 * data variables to evaluate. The public constructor maps each view whose id is in VIEW_INDEXES
 * into a 31-slot array. The private constructor passes fifteen of those views to
 * ChipSummaryBinding as final fields, casts the rest, tags the root and requests a rebind.
 * executeBindings only clears the dirty flag, so a rebind sets no view properties and just makes
 * hasPendingBindings return false.
 */
package databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

public final class ChipDetailBinding extends ChipSummaryBinding {
    /**
     * Keys are view ids and values are slots in the array that mapBindings fills. Slot 0 holds the
     * root, as the cast of _bindings[0] shows, so numbering here starts at 1.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    /**
     * Starts with all bits set, and the constructor then sets it to 1. Any nonzero value makes
     * hasPendingBindings report true until executeBindings sets it to zero.
     */
    public long mDirtyFlags = -1;

    static {
        VIEW_INDEXES.put(2131231066, 1);
        VIEW_INDEXES.put(2131230871, 2);
        VIEW_INDEXES.put(2131231395, 3);
        VIEW_INDEXES.put(2131231322, 4);
        VIEW_INDEXES.put(2131231351, 5);
        VIEW_INDEXES.put(2131231323, 6);
        VIEW_INDEXES.put(2131231007, 7);
        VIEW_INDEXES.put(2131230866, 8);
        VIEW_INDEXES.put(2131231311, 9);
        VIEW_INDEXES.put(2131231352, 10);
        VIEW_INDEXES.put(2131231324, 11);
        VIEW_INDEXES.put(2131231362, 12);
        VIEW_INDEXES.put(2131231392, 13);
        VIEW_INDEXES.put(2131231382, 14);
        VIEW_INDEXES.put(2131231321, 15);
        VIEW_INDEXES.put(2131231320, 16);
        VIEW_INDEXES.put(2131230868, 17);
        VIEW_INDEXES.put(2131231363, 18);
        VIEW_INDEXES.put(2131230857, 19);
        VIEW_INDEXES.put(2131231391, 20);
        VIEW_INDEXES.put(2131231384, 21);
        VIEW_INDEXES.put(2131230856, 22);
        VIEW_INDEXES.put(2131230859, 23);
        VIEW_INDEXES.put(2131231385, 24);
        VIEW_INDEXES.put(2131231441, 25);
        VIEW_INDEXES.put(2131230858, 26);
        VIEW_INDEXES.put(2131231461, 27);
        VIEW_INDEXES.put(2131231447, 28);
        VIEW_INDEXES.put(2131231462, 29);
        VIEW_INDEXES.put(2131231463, 30);
    }

    public ChipDetailBinding(View root) {
        // Java allows no statement before a this or super call, so the mapping is done inside the
        // argument list. That way the views exist before ChipSummaryBinding's constructor needs
        // them. The count 31 covers slot 0 for the root plus slots 1 to 30 from the table.
        this(root, mapBindings(root, 31, VIEW_INDEXES));
    }

    private ChipDetailBinding(View _root, Object[] _bindings) {
        // The eleven chips come from slots 22, 19, 26, 23, 7, 9, 16, 15, 4, 6 and 11. Then
        // privacyPolicyItem is slot 3, helpItem 29, versionText 30 and infoItem 27. Eleven
        // same-typed chips make a misordering compile silently.
        super(_root, (Chip) _bindings[22], (Chip) _bindings[19], (Chip) _bindings[26], (Chip) _bindings[23], (Chip) _bindings[7], (Chip) _bindings[9], (Chip) _bindings[16], (Chip) _bindings[15], (Chip) _bindings[4], (Chip) _bindings[6], (Chip) _bindings[11], (TextView) _bindings[3], (TextView) _bindings[29], (TextView) _bindings[30], (TextView) _bindings[27]);
        MaterialCardView cardPermissions = (MaterialCardView) _bindings[8];
        MaterialCardView cardApp = (MaterialCardView) _bindings[17];
        MaterialCardView cardGeneral = (MaterialCardView) _bindings[2];
        LinearLayout optionsList = (LinearLayout) _bindings[1];
        TextView stepCounterDescription = (TextView) _bindings[5];
        TextView activityPermissionDescription = (TextView) _bindings[10];
        TextView descriptionText = (TextView) _bindings[12];
        TextView appTitle = (TextView) _bindings[18];
        TextView autostartDescription = (TextView) _bindings[14];
        TextView languageDescription = (TextView) _bindings[21];
        TextView unitsDescription = (TextView) _bindings[24];
        TextView languageTitle = (TextView) _bindings[20];
        TextView batteryDescription = (TextView) _bindings[13];
        TextView setupDescription = (TextView) _bindings[25];
        TextView infoDescription = (TextView) _bindings[28];
        ((ConstraintLayout) _bindings[0]).setTag(null);
        // Stores this binding on the root view, so the data binding library can later find the
        // existing binding for that view.
        setRootTag(_root);
        synchronized (this) {
            // Written while holding this object's monitor, because executeBindings and
            // hasPendingBindings read and write the same field under the same lock.
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it now. The flag value of 1 stays set until
        // that scheduled call runs.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so running the bindings only means clearing
            // every pending bit.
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
