// Stand-in for Material MaterialAlertDialogBuilder (com.google.android.material.dialog): an AlertBuilder
// with setPositiveButton (m) and setNegativeButton (l).
package N1;

import android.content.Context;
import android.content.DialogInterface;

import alerts.AlertBuilder;

public class b_2 extends AlertBuilder {

    public b_2(Context context) {
        super(context);
    }

    public b_2 m(CharSequence text, DialogInterface.OnClickListener listener) {
        params.g = text;
        params.h = listener;
        return this;
    }

    public b_2 l(CharSequence text, DialogInterface.OnClickListener listener) {
        params.i = text;
        params.j = listener;
        return this;
    }
}
