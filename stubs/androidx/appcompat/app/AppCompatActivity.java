// Stand-in for AndroidX AppCompatActivity / FragmentActivity (androidx.appcompat.app.AppCompatActivity):
// an Activity that owns the fragment manager, hands resume, pause and destroy on to the fragments it
// shows, takes the app's default night mode, and routes permission and activity results to the
// ActivityResultLauncher that asked for them.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.savedstate.SavedStateRegistryController;

public class AppCompatActivity extends Activity {

    private final FragmentManager supportFragmentManager = new FragmentManager(this, null);
    public final Lifecycle lifecycleRegistry = new Lifecycle();
    /** The saved-state registry controller; savedStateRegistry is the registry. */
    public final SavedStateRegistryController savedStateRegistryController = new SavedStateRegistryController();
    /** The launcher whose request is out. */
    public ActivityResultLauncher pendingLauncher;

    public FragmentManager getSupportFragmentManager() {
        return supportFragmentManager;
    }

    /** addOnContextAvailableListener: the stand-in has nothing to tell it. */
    public void addOnContextAvailableListener(OnContextAvailableListener listener) {
    }

    /** Applies the app's default night mode (AppCompatDelegate.sDefaultNightMode 2 = night) to this activity. */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Only mode 2 changes anything here; AppCompat also forces day for MODE_NIGHT_NO (1) and
        // follows the system for other modes, which here keep the base configuration.
        if (AppCompatDelegate.sDefaultNightMode == 2) {
            Configuration night = new Configuration();
            night.uiMode = Configuration.UI_MODE_NIGHT_YES;
            // The override replaces the base's own, so it carries the base's (app-chosen) language.
            night.setLocales(base.getResources().getConfiguration().getLocales());
            applyOverrideConfiguration(night);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        supportFragmentManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        supportFragmentManager.dispatchPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        supportFragmentManager.dispatchDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == ActivityResultLauncher.REQUEST_CODE && pendingLauncher != null) {
            ActivityResultLauncher launcher = pendingLauncher;
            pendingLauncher = null;
            launcher.onPermissionsResult(permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivityResultLauncher.REQUEST_CODE && pendingLauncher != null) {
            ActivityResultLauncher launcher = pendingLauncher;
            pendingLauncher = null;
            launcher.onActivityResult(resultCode, data);
        }
    }
}
