// Stand-in for AndroidX AppCompat AlertDialog (androidx.appcompat.app.AlertDialog): only its nested
// Builder, whose create() builds a platform android.app.AlertDialog.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;

public class AlertDialog {

    /**
     * Stand-in for AndroidX AppCompat AlertDialog.Builder (androidx.appcompat.app.AlertDialog.Builder):
     * fill P, then create() builds an android.app.AlertDialog.
     */
    public static class Builder {

        public final Context context;
        public final AlertController.AlertParams P = new AlertController.AlertParams();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns a platform dialog typed as Dialog, where AppCompat's create() returns an
         * androidx AlertDialog.
         */
        public Dialog create() {
            AlertController.AlertParams p = P;
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context)
                    .setTitle(p.mTitle)
                    .setMessage(p.mMessage)
                    .setView(p.mView)
                    .setItems(p.mItems, p.mOnClickListener);
            if (p.mPositiveButtonText != null) builder.setPositiveButton(p.mPositiveButtonText, p.mPositiveButtonListener);
            if (p.mNegativeButtonText != null) {
                builder.setNegativeButton(p.mNegativeButtonText,
                        p.mNegativeButtonListener);
            }
            if (p.mNeutralButtonText != null) builder.setNeutralButton(p.mNeutralButtonText, p.mNeutralButtonListener);
            return builder.create();
        }
    }
}
