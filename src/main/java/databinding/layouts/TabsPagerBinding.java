/*
 * Binds a ConstraintLayout holding a card, a tab layout, a pager, a title text view and two
 * extended floating action buttons. The public constructor maps these views into a 7-slot array,
 * and the private constructor hands five of them to TabsCardBinding. It then clears the root's
 * tag, stores this binding on the root and marks the binding dirty. executeBindings only clears
 * that flag.
 */
package databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class TabsPagerBinding extends TabsCardBinding {
    /**
     * Ids map to slots 1 to 6; slot 0 is the ConstraintLayout root.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        VIEW_INDEXES.put(2131230916, 1);
        VIEW_INDEXES.put(2131231446, 2);
        VIEW_INDEXES.put(2131230973, 3);
        VIEW_INDEXES.put(2131230972, 4);
        VIEW_INDEXES.put(2131231472, 5);
        VIEW_INDEXES.put(2131231325, 6);
    }

    public TabsPagerBinding(View root) {
        // Seven slots: the root plus six ids, mapped before the superclass constructor so the
        // views can be passed to it.
        this(root, mapBindings(root, 7, VIEW_INDEXES));
    }

    private TabsPagerBinding(View _root, Object[] _bindings) {
        // Slot 1 gives cardView, 4 fabBack, 3 fabNext, 6 tabLayout and 5 viewPager. Slot 2's
        // TextView is only cast.
        super(_root, (MaterialCardView) _bindings[1], (ExtendedFloatingActionButton) _bindings[4], (ExtendedFloatingActionButton) _bindings[3], (TabLayout) _bindings[6], (ViewPager2) _bindings[5]);
        TextView onboardingTitle = (TextView) _bindings[2];
        ConstraintLayout constraintLayout = (ConstraintLayout) _bindings[0];
        constraintLayout.setTag(null);
        // Stores this binding on the root after the root's previous tag is cleared.
        setRootTag(_root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The flag value of 1 stays until the scheduled executeBindings runs.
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
