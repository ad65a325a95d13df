// Stand-in for AndroidX DialogFragment (androidx.fragment.app.DialogFragment): a fragment shown in an
// android.app.Dialog. However the dialog goes away, the fragment is torn down once (onPause, G,
// onDestroyView) and keeps its host, so subclasses may still call M() after super.onDismiss.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {

    /** The dialog (mDialog), null until shown. */
    public Dialog w0;
    /** mCancelable. */
    public boolean r0 = true;
    /** mStyle and mTheme; a non-zero q0 is the dialog's theme. */
    public int p0;
    public int q0;
    private boolean dismissed;

    /** show(manager, tag). */
    public void U(FragmentManager manager, String tag) {
        manager.add(this);
        w0 = new Dialog(host, q0);
        w0.setCancelable(r0);
        w0.setOnDismissListener(this);
        V = rootView = onCreateView(LayoutInflater.from(w0.getContext()), null);
        if (V != null) {
            w0.setContentView(V);
            onViewCreated(V, null);
        }
        F();
        if (manager.resumed) performResume();
    }

    /** onStart: shows the dialog, so subclasses can reach its window after super.F(). */
    @Override
    public void F() {
        T = true;
        w0.show();
    }

    /** dismissInternal(allowStateLoss, fromOnDismiss). */
    public void S(boolean allowStateLoss, boolean fromOnDismiss) {
        if (w0 != null) w0.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissed) return;
        dismissed = true;
        fragmentManager.remove(this);
    }
}
