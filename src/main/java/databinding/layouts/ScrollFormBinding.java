/*
 * Binds a ScrollView form by mapping its views into a 15-slot array and passing eleven of them to
 * SettingsLayoutBinding. Those eleven are an image button, a material button, a material card, a
 * linear layout and seven text input layouts. The public constructor does the mapping inside its
 * this(...) call, so the array exists before super runs. The private constructor casts the
 * remaining slots, tags the root and requests a rebind, and executeBindings only clears the dirty
 * flag.
 */
package databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public final class ScrollFormBinding extends SettingsLayoutBinding {
    /**
     * Fourteen ids map to slots 1 to 14; slot 0 is the ScrollView root.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        VIEW_INDEXES.put(2131230913, 1);
        VIEW_INDEXES.put(2131231361, 2);
        VIEW_INDEXES.put(2131230840, 3);
        VIEW_INDEXES.put(2131231409, 4);
        VIEW_INDEXES.put(2131231410, 5);
        VIEW_INDEXES.put(2131231414, 6);
        VIEW_INDEXES.put(2131230869, 7);
        VIEW_INDEXES.put(2131230853, 8);
        VIEW_INDEXES.put(2131231054, 9);
        VIEW_INDEXES.put(2131231052, 10);
        VIEW_INDEXES.put(2131231412, 11);
        VIEW_INDEXES.put(2131231411, 12);
        VIEW_INDEXES.put(2131231408, 13);
        VIEW_INDEXES.put(2131231413, 14);
    }

    public ScrollFormBinding(View root) {
        // Fifteen slots: the root plus fourteen ids. The mapping sits in the argument list because
        // Java allows no statement before the constructor call.
        this(root, mapBindings(root, 15, VIEW_INDEXES));
    }

    private ScrollFormBinding(View _root, Object[] _bindings) {
        // The seven TextInputLayouts come from slots 13, 4, 5, 12, 11, 14 and 6, in that order.
        // They share a type, so a misordered slot still compiles.
        super(_root, (ImageButton) _bindings[3], (MaterialButton) _bindings[8], (MaterialCardView) _bindings[7], (LinearLayout) _bindings[9], (TextInputLayout) _bindings[13], (TextInputLayout) _bindings[4], (TextInputLayout) _bindings[5], (TextInputLayout) _bindings[12], (TextInputLayout) _bindings[11], (TextInputLayout) _bindings[14], (TextInputLayout) _bindings[6]);
        MaterialCardView cardHeader = (MaterialCardView) _bindings[1];
        LinearLayout sensorFields = (LinearLayout) _bindings[10];
        TextView headerText = (TextView) _bindings[2];
        ((ScrollView) _bindings[0]).setTag(null);
        setRootTag(_root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Queues executeBindings; until it runs, the flag set just above keeps hasPendingBindings
        // true.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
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
