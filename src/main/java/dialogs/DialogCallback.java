/*
 * Receives an activity result and acts by kind: for kind 11 it checks the battery exemption of the
 * PermissionsFragment held in target, and every other kind does nothing here.
 */
package dialogs;

import android.content.Context;
import android.os.PowerManager;

import androidx.activity.result.ActivityResultCallback;

import app.setup.PermissionsFragment;

/** Holds a fragment for a dialog (kind 10), or takes the battery-exemption result (kind 11). */
public final class DialogCallback implements ActivityResultCallback {

    public final int kind;
    public final Object target;

    public DialogCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The result object is ignored and exemption is read afresh from PowerManager, so only a
        // granted exemption calls markBatteryGranted and a refusal leaves the fragment unchanged.
        switch (kind) {
            case 11:
                // The exemption screen has closed: the power manager tells whether it was granted.
                PermissionsFragment fragment = (PermissionsFragment) target;
                PowerManager pm = (PowerManager) fragment.getActivity().getSystemService(Context.POWER_SERVICE);
                if (pm.isIgnoringBatteryOptimizations(fragment.getActivity().getPackageName())) {
                    fragment.markBatteryGranted();
                }
                return;
            default:
        }
    }
}
