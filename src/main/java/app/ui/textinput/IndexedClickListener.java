/*
 * Handles a click by the kind fixed at construction and casts the target to the type that kind
 * expects: a view for kind 3, a dialog for kind 5.
 */
package app.ui.textinput;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

/** Click listeners, one per kind. */
public final class IndexedClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                // A locked segment only asks for the full version.
                Toast.makeText(((View) target).getContext(), "Please upgrade to the full version", Toast.LENGTH_SHORT).show();
                return;
            case 5:
                ((Dialog) target).dismiss();
                return;
            default:
                // Kind 6, the purchase dialog's image, opens nothing.
        }
    }
}
