// Stand-in for AndroidX AppCompat AlertController (androidx.appcompat.app.AlertController): only its
// nested AlertParams. Public here (package-private in AppCompat) so that callers outside the package
// can fill the params.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    /**
     * Stand-in for AndroidX AppCompat AlertController.AlertParams
     * (androidx.appcompat.app.AlertController.AlertParams): what an AlertDialog.Builder puts in its dialog.
     */
    public static class AlertParams {

        /** Title. */
        public CharSequence mTitle;
        /** Message. */
        public CharSequence mMessage;
        /** Positive button. */
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        /** Negative button. */
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        /** Neutral button. */
        public CharSequence mNeutralButtonText;
        public DialogInterface.OnClickListener mNeutralButtonListener;
        /** Custom view. */
        public View mView;
        /** List items and their click listener. */
        public CharSequence[] mItems;
        public DialogInterface.OnClickListener mOnClickListener;
    }
}
