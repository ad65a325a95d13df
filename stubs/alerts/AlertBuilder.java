// Stand-in for AndroidX AppCompat AlertDialog.Builder (androidx.appcompat.app.AlertDialog.Builder):
// fill params (also reachable as t), then create() builds an android.app.AlertDialog.
package alerts;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import compat.AlertParams;

public class AlertBuilder {

    public final Context context;
    public final AlertParams params = new AlertParams();
    public final AlertParams t = params;

    public AlertBuilder(Context context) {
        this.context = context;
    }

    public Dialog create() {
        AlertParams p = params;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(p.title != null ? p.title : p.d)
                .setMessage(p.f)
                .setView(p.customView != null ? p.customView : p.q)
                .setItems(p.items, p.itemsListener);
        if (p.g != null) builder.setPositiveButton(p.g, p.h);
        if (p.buttonText != null || p.i != null) {
            builder.setNegativeButton(p.buttonText != null ? p.buttonText : p.i,
                    p.buttonListener != null ? p.buttonListener : p.j);
        }
        if (p.k != null) builder.setNeutralButton(p.k, p.l);
        return builder.create();
    }
}
