/*
 * Binds a ScrollView layout and keeps none of its views as fields. The layout holds six CardViews,
 * four image buttons, four SegmentedButton views, an image view, a chip and six text views. The
 * constructor calls ViewBindingBase first and maps the tree into a 23-slot array. It then casts
 * each slot to its expected type, clears the root's tag, stores this binding on the root and flags
 * a pending rebind. executeBindings clears that flag and sets no view properties.
 */
package databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.chip.Chip;
import com.galberio.stepcounter.SegmentedButton;

public final class ScrollCardsBinding extends ViewBindingBase {
    /**
     * Slots 1 to 22 follow the order of the ids listed here. Slot 0 is the ScrollView root.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    /**
     * Starts at -1, is set to 1 by the constructor and is set to 0 by executeBindings.
     */
    public long mDirtyFlags = -1;

    static {
        VIEW_INDEXES.put(2131230913, 1);
        VIEW_INDEXES.put(2131231361, 2);
        VIEW_INDEXES.put(2131230866, 3);
        VIEW_INDEXES.put(2131231389, 4);
        VIEW_INDEXES.put(2131231319, 5);
        VIEW_INDEXES.put(2131230865, 6);
        VIEW_INDEXES.put(2131231250, 7);
        VIEW_INDEXES.put(2131231025, 8);
        VIEW_INDEXES.put(2131231388, 9);
        VIEW_INDEXES.put(2131230863, 10);
        VIEW_INDEXES.put(2131231249, 11);
        VIEW_INDEXES.put(2131231026, 12);
        VIEW_INDEXES.put(2131231386, 13);
        VIEW_INDEXES.put(2131230864, 14);
        VIEW_INDEXES.put(2131231247, 15);
        VIEW_INDEXES.put(2131231027, 16);
        VIEW_INDEXES.put(2131231387, 17);
        VIEW_INDEXES.put(2131230867, 18);
        VIEW_INDEXES.put(2131231028, 19);
        VIEW_INDEXES.put(2131231390, 20);
        VIEW_INDEXES.put(2131231248, 21);
        VIEW_INDEXES.put(2131231031, 22);
    }

    public ScrollCardsBinding(View root) {
        super(null, root, 0);
        // 23 slots: the root plus the twenty-two ids above. Each cast below throws
        // ClassCastException if a slot holds a view of another type, so a widget type change in
        // the layout fails here at construction. A null slot passes its cast.
        Object[] _bindings = mapBindings(root, 23, VIEW_INDEXES);
        CardView cardModule2 = (CardView) _bindings[10];
        CardView cardModule3 = (CardView) _bindings[14];
        CardView cardModule1 = (CardView) _bindings[6];
        CardView cardPermissions = (CardView) _bindings[3];
        CardView cardModule4 = (CardView) _bindings[18];
        CardView cardHeader = (CardView) _bindings[1];
        ImageButton moduleButton1 = (ImageButton) _bindings[8];
        ImageButton moduleButton2 = (ImageButton) _bindings[12];
        ImageButton moduleButton3 = (ImageButton) _bindings[16];
        ImageButton moduleButton4 = (ImageButton) _bindings[19];
        ImageView moduleImage = (ImageView) _bindings[22];
        SegmentedButton segmentedModule3 = (SegmentedButton) _bindings[15];
        SegmentedButton segmentedModule4 = (SegmentedButton) _bindings[21];
        SegmentedButton segmentedModule2 = (SegmentedButton) _bindings[11];
        SegmentedButton segmentedModule1 = (SegmentedButton) _bindings[7];
        Chip moduleChip = (Chip) _bindings[5];
        TextView headerText = (TextView) _bindings[2];
        TextView textTitle = (TextView) _bindings[13];
        TextView moduleTitle3 = (TextView) _bindings[17];
        TextView moduleTitle1 = (TextView) _bindings[9];
        TextView lookTitle = (TextView) _bindings[4];
        TextView moduleTitle4 = (TextView) _bindings[20];
        ((ScrollView) _bindings[0]).setTag(null);
        // Stores this binding on the root so the library can find it from the view.
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The rebind is scheduled rather than run now, so hasPendingBindings stays true until
        // executeBindings runs.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the only work; there are no bound expressions.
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
