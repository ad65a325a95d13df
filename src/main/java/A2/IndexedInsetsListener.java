/*
 * Acts as an insets listener and as an L0.f callback, behaving by the kind fixed at construction;
 * only kind 24 changes anything, and c ignores its result.
 */
package A2;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/** The app's small listeners, one per kind. */
public final class IndexedInsetsListener implements View.OnApplyWindowInsetsListener, L0.f {

    public final int kind;

    public IndexedInsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        switch (kind) {
            case 24:
                // The bottom-navigation container sits clear of the system bars.
                Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
                // Padding is set, not added, so repeated inset passes never accumulate; a 48 px
                // bottom bar gives a bottom padding of 48 while the top padding is kept. Insets
                // are returned unconsumed, so child views still receive them.
                v.setPadding(bars.left, v.getPaddingTop(), bars.right, bars.bottom);
                return insets;
            default:
                return insets;
        }
    }

    /** Kinds 15 and 25: a purchase acknowledged or consumed (PurchaseFragment); nothing more to do. */
    @Override
    public final void c(L0.e_2 billingResult) {
    }
}
