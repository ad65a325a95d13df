/*
 * Closes the dialog on any button click. Every kind, including values outside 0 to 2, takes a
 * branch that only calls dismiss, so kind never changes the result.
 */
package app.stats;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
