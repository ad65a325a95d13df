/*
 * The fragment owns two flags and a permission launcher that NotificationClickListener reads and
 * changes. onCreateView wires each view to a listener action, either marks the permission done at
 * once or leaves its chip clickable, and loads the analytics setting into the chip. When both
 * flags become true, notifyParentIfReady advances the parent dialog.
 */
package app.setup;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.IndexedCallback;

import com.google.android.gms.internal.measurement.AppSettings;
import com.google.android.gms.internal.measurement.N1_2;

import androidx.core.content.ContextCompat;
import databinding.layouts.NotificationBinding;

/**
 * Onboarding page for the notification permission and the usage statistics (analytics) toggle.
 * Once both are on, it presses the parent's next button.
 */
public class NotificationsFragment extends Fragment {

    public NotificationBinding binding;

    /**
     * Set only by markPermissionDone and never cleared here.
     */
    public boolean permissionSetupDone = false;
    /**
     * Holds the usage statistics setting, not a notification state; it is read from and written
     * through N1_2.
     */
    public boolean notificationsEnabled = false;
    
    public ActivityResultLauncher notificationPermissionLauncher;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        this.binding = (NotificationBinding) androidx.databinding.DataBindingUtil.inflate(inflater, 2131427394, container, false, null);
        this.binding.firstDescription.setOnClickListener(new NotificationClickListener(this, 0));
        this.binding.secondDescription.setOnClickListener(new NotificationClickListener(this, 1));

        // Used by listener action 2 to request the notification permission.
        this.notificationPermissionLauncher = (ActivityResultLauncher) registerForActivityResult(new IndexedCallback(15, this), new ActivityResultContract(1));

        // --- Initialize notification permission UI ---
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                AppSettings.checkPermission(getActivity(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
            // show as clickable to request
            this.binding.notificationPermissionChip.setOnClickListener(new NotificationClickListener(this, 2));
        } else {
            // granted, or not needed on this version
            markPermissionDone();
        }

        // --- Initialize analytics toggle UI ---
        this.notificationsEnabled = N1_2.isAnalyticsEnabled(this.requireActivity());
        // The value just read is written straight back, so the stored setting and the field start
        // equal.
        N1_2.setAnalyticsEnabled(this.requireActivity(), this.notificationsEnabled);
        updateAnalyticsChip(this.notificationsEnabled);

        // Tapping the chip runs action 3, which negates the stored setting.
        this.binding.analyticsChip.setOnClickListener(new NotificationClickListener(this, 3));
        return binding.mRoot;
    }

    /**
     * Shows the granted state and disables the chip so it can no longer be tapped.
     */
    public final void markPermissionDone() {
        permissionSetupDone = true;
        this.binding.notificationPermissionChip.setText(getString(2131820712));
        this.binding.notificationPermissionChip.setCheckedIconEnabled(true);
        this.binding.notificationPermissionChip.setCheckedIcon(ContextCompat.getDrawable(this.getContext(), 2131165366));
        this.binding.notificationPermissionChip.setEnabled(false);
    }

    public final void updateAnalyticsChip(boolean enabled) {
        // The text follows the setting, while the checked icon is set every time and shown only
        // when enabled.
        this.binding.analyticsChip.setText(getString(enabled ? 2131820712 : 2131820597));
        this.binding.analyticsChip.setCheckedIcon(ContextCompat.getDrawable(this.getContext(), 2131165366));
        this.binding.analyticsChip.setCheckedIconEnabled(enabled);
        // Always left checked. Only the text and the icon show whether usage statistics are on or
        // off.
        this.binding.analyticsChip.setChecked(true);
    }

    /**
     * Acts only when hosted directly in OnboardingDialogFragment and its view still exists.
     * callOnClick runs whatever NavigationClickListener updateButtons installed last, which on
     * pages 1 and 2 advances one page.
     */
    public final void notifyParentIfReady() {
        Fragment parent = getParentFragment();
        if (parent instanceof OnboardingDialogFragment) {
            OnboardingDialogFragment container = (OnboardingDialogFragment) parent;
            if (container.binding != null && permissionSetupDone && notificationsEnabled) {
                container.binding.fabNext.callOnClick();
            }
        }
    }
}
