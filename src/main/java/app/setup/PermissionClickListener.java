/*
 * Click handler for PermissionsFragment: actions 0 and 1 expand the two descriptions, 2 requests
 * activity recognition, and any other value asks to exempt this app from battery optimizations.
 */
package app.setup;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

public final class PermissionClickListener implements View.OnClickListener {

    public final int action;
    public final PermissionsFragment owner;

    public PermissionClickListener(PermissionsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.action) {
            case 0:
                owner.binding.secondDescription.setText(owner.getString(2131820882));
                break;
            case 1:
                owner.binding.firstDescription.setText(owner.getString(2131820676));
                break;
            case 2:
                // The chip shows as checked before the request; the result reaches the callback
                // registered with this launcher in PermissionsFragment.
                owner.binding.activityChip.setChecked(true);
                owner.activityRecognitionLauncher.launch(new String[] { Manifest.permission.ACTIVITY_RECOGNITION });
                break;
            default:
                owner.binding.batteryChip.setChecked(true);
                Intent batteryIntent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                // The package: URI names this app's own package, so the settings screen targets
                // it; the result returns through batteryOptimizationLauncher.
                batteryIntent.setData(Uri.parse("package:" + owner.requireActivity().getPackageName()));
                owner.batteryOptimizationLauncher.launch(batteryIntent);
        }
    }
}
