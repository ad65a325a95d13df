/*
 * Binds a ConstraintLayout panel of four seek bars, a preview view, a linear layout and six text
 * views. The public constructor maps the root and twelve ids into thirteen slots. The private
 * constructor passes the preview view and the seek bars to SeekBarsBinding, casts the rest, tags
 * the root and requests a rebind. executeBindings only clears the dirty flag.
 */
package databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SeekBarPanelBinding extends SeekBarsBinding {
    /**
     * Keys are view ids and values are slots 1 to 12; slot 0 holds the root.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        VIEW_INDEXES.put(2131231066, 1);
        VIEW_INDEXES.put(2131230893, 2);
        VIEW_INDEXES.put(2131231442, 3);
        VIEW_INDEXES.put(2131231245, 4);
        VIEW_INDEXES.put(2131231443, 5);
        VIEW_INDEXES.put(2131231246, 6);
        VIEW_INDEXES.put(2131231444, 7);
        VIEW_INDEXES.put(2131231244, 8);
        VIEW_INDEXES.put(2131231445, 9);
        VIEW_INDEXES.put(2131231243, 10);
        VIEW_INDEXES.put(2131231397, 11);
        VIEW_INDEXES.put(2131231394, 12);
    }

    public SeekBarPanelBinding(View root) {
        // Thirteen slots: index 0 for the root plus the twelve mapped ids. The mapping happens in
        // the argument list so the views exist before the superclass constructor runs.
        this(root, mapBindings(root, 13, VIEW_INDEXES));
    }

    private SeekBarPanelBinding(View _root, Object[] _bindings) {
        // Slots 10, 8, 4 and 6 become seekBarAlpha, seekBarValue, seekBarHue and seekBarSaturation.
        // colorPreview is slot 2.
        super(_root, (View) _bindings[2], (SeekBar) _bindings[10], (SeekBar) _bindings[8], (SeekBar) _bindings[4], (SeekBar) _bindings[6]);
        LinearLayout optionsList = (LinearLayout) _bindings[1];
        TextView colorValueText = (TextView) _bindings[12];
        TextView colorHexText = (TextView) _bindings[11];
        TextView hueLabel = (TextView) _bindings[3];
        TextView saturationLabel = (TextView) _bindings[5];
        TextView valueLabel = (TextView) _bindings[7];
        TextView alphaLabel = (TextView) _bindings[9];
        ((ConstraintLayout) _bindings[0]).setTag(null);
        setRootTag(_root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings, which clears the flag of 1 set just above.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Only clears pending bits; none of the seek bars or labels is updated here.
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
