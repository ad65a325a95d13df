/*
 * Onboarding page for the activity recognition permission and the battery optimization exemption.
 * onCreateView registers a launcher for each, gives a chip a PermissionClickListener only while
 * its item is missing, and otherwise marks it granted at once. Each mark method updates its chip
 * and, once both flags are true, tells the parent dialog, which then lets its first page move on
 * without the confirmation tap.
 */
package app.setup;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.IndexedCallback;

import com.google.android.gms.internal.measurement.AppSettings;

import androidx.core.content.ContextCompat;
import dialogs.DialogCallback;
import databinding.layouts.PermissionBinding;

public class PermissionsFragment extends Fragment {

    public ActivityResultLauncher activityRecognitionLauncher;
    public ActivityResultLauncher batteryOptimizationLauncher;

    /**
     * Each flag is set only by its mark method and never cleared here.
     */
    public boolean activityGranted = false;
    public boolean batteryGranted = false;

    public PermissionBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup root) {
        this.binding = (PermissionBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, 2131427393, root, false, null);

        this.binding.secondDescription.setOnClickListener(new PermissionClickListener(this, 0));
        this.binding.firstDescription.setOnClickListener(new PermissionClickListener(this, 1));

        // PermissionClickListener actions 2 and 3 use these launchers; they are registered while
        // the view is built, before the fragment starts.
        this.activityRecognitionLauncher = (ActivityResultLauncher) registerForActivityResult(new IndexedCallback(14, this), new ActivityResultContract(1));
        this.batteryOptimizationLauncher = (ActivityResultLauncher) registerForActivityResult(new DialogCallback(11, this), new ActivityResultContract(2));

        // ACTIVITY
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && AppSettings.checkPermission(this.getActivity(),
                Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_DENIED) {
            this.binding.activityChip.setOnClickListener(new PermissionClickListener(this, 2));
        } else {
            // Reached when the permission is already granted or the version is below Q, where it
            // is not requested at runtime.
            this.markActivityGranted();
        }

        // BATTERY
        String packageName = this.getActivity().getPackageName();
        PowerManager powerManager = (PowerManager) this.getActivity().getSystemService(Context.POWER_SERVICE);

        // An app that is already exempt from battery optimizations is marked granted, and its chip
        // gets no listener.
        if(!powerManager.isIgnoringBatteryOptimizations(packageName)) {
            this.binding.batteryChip.setOnClickListener(new PermissionClickListener(this, 3));
        } else {
            this.markBatteryGranted();
        }

        return binding.mRoot;
    }

    /**
     * Order matters only for the parent update: whichever of the two mark methods runs second sees
     * both flags true and calls updateParentStatus.
     */
    public final void markActivityGranted() {
        this.activityGranted = true;
        this.binding.activityChip.setText(getString(2131820712));
        this.binding.activityChip.setCheckedIconEnabled(true);
        this.binding.activityChip.setCheckedIcon(ContextCompat.getDrawable(this.getContext(), 2131165366));
        if(this.activityGranted &&
           this.batteryGranted) updateParentStatus(true);
    }

    public final void markBatteryGranted() {
        this.batteryGranted = true;
        this.binding.batteryChip.setText(getString(2131820712));
        this.binding.batteryChip.setCheckedIconEnabled(true);
        this.binding.batteryChip.setCheckedIcon(ContextCompat.getDrawable(this.getContext(), 2131165366));
        if(this.activityGranted &&
           this.batteryGranted) updateParentStatus(true);
    }

    public final void checkParentFragment() {
        Fragment parent = this.getParentFragment();
        if (parent instanceof OnboardingDialogFragment) {
            OnboardingDialogFragment fragment = (OnboardingDialogFragment) parent;
        }
    }

    /**
     * Matches only the exact OnboardingDialogFragment class. Both callers pass true, which sets
     * isAllowed, clears isFinished so page 0 hides its card and shows its first label, and redraws
     * the buttons.
     */
    public final void updateParentStatus(boolean permissionsGranted) {
        if (this.mParentFragment.getClass() == OnboardingDialogFragment.class) {
            OnboardingDialogFragment fragment = (OnboardingDialogFragment) this.mParentFragment;
            fragment.isAllowed = permissionsGranted;
            if (permissionsGranted) fragment.isFinished = false;
            fragment.updateButtons();
        }
    }
}
