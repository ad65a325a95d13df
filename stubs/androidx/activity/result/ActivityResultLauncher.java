// Stand-in for AndroidX ActivityResultLauncher (androidx.activity.result.ActivityResultLauncher):
// launches its contract's request through the host activity, which hands the answer back here.
package androidx.activity.result;

import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;

import java.util.HashMap;

public class ActivityResultLauncher {

    /** Request code of launcher requests at the host activity. */
    public static final int REQUEST_CODE = 0xF00;

    public final Fragment fragment;
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public ActivityResultLauncher(Fragment fragment, ActivityResultCallback callback, ActivityResultContract contract) {
        this.fragment = fragment;
        this.callback = callback;
        this.contract = contract;
    }

    /** Sends the request through the host activity (kind 1: permissions, else an activity). */
    public void launch(Object input) {
        // The host keeps one pending launcher and every launcher shares REQUEST_CODE, so a second
        // launch before the first answer takes that answer; AndroidX gives each registered
        // launcher its own request code.
        fragment.host.pendingLauncher = this;
        if (contract.kind == 1) {
            fragment.host.requestPermissions((String[]) input, REQUEST_CODE);
        } else {
            fragment.host.startActivityForResult((Intent) input, REQUEST_CODE);
        }
    }

    public void onPermissionsResult(String[] permissions, int[] grantResults) {
        HashMap<String, Boolean> result = new HashMap<>();
        for (int k = 0; k < permissions.length; k++) {
            result.put(permissions[k], grantResults[k] == PackageManager.PERMISSION_GRANTED);
        }
        callback.onActivityResult(result);
    }

    public void onActivityResult(int resultCode, Intent data) {
        callback.onActivityResult(new Instrumentation.ActivityResult(resultCode, data));
    }
}
