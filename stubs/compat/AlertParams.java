// Stand-in for AndroidX AppCompat AlertController.AlertParams: what an AlertBuilder puts in its dialog.
// Title, negative button and custom view are set under two names each; either name works.
package compat;

import android.content.DialogInterface;
import android.view.View;

public class AlertParams {

    /** Title. */
    public CharSequence d, title;
    /** Message. */
    public CharSequence f;
    /** Positive button. */
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    /** Negative button. */
    public CharSequence i, buttonText;
    public DialogInterface.OnClickListener j, buttonListener;
    /** Neutral button. */
    public CharSequence k;
    public DialogInterface.OnClickListener l;
    /** Custom view. */
    public View q, customView;
    /** List items and their click listener. */
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemsListener;
}
