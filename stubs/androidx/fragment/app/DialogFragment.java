// Stand-in for AndroidX DialogFragment (androidx.fragment.app.DialogFragment): a fragment shown in an
// android.app.Dialog. However the dialog goes away, the fragment is torn down once (onPause, onStop,
// onDestroyView) and keeps its host, so subclasses may still call requireActivity() after
// super.onDismiss.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {

    /** The dialog, null until shown. */
    public Dialog mDialog;
    public boolean mCancelable = true;
    /** A non-zero mTheme is the dialog's theme. */
    public int mStyle;
    public int mTheme;
    private boolean dismissed;

    public void show(FragmentManager manager, String tag) {
        manager.add(this);
        // Always a plain Dialog with mStyle ignored, where AndroidX gets the dialog from
        // onCreateDialog, which subclasses may override.
        mDialog = new Dialog(host, mTheme);
        mDialog.setCancelable(mCancelable);
        mDialog.setOnDismissListener(this);
        mView = onCreateView(LayoutInflater.from(mDialog.getContext()), null);
        if (mView != null) {
            mDialog.setContentView(mView);
            onViewCreated(mView, null);
        }
        onStart();
        if (manager.resumed) performResume();
    }

    /** Shows the dialog, so subclasses can reach its window after super.onStart(). */
    @Override
    public void onStart() {
        mCalled = true;
        mDialog.show();
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (mDialog != null) mDialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissed) return;
        dismissed = true;
        fragmentManager.remove(this);
    }
}
