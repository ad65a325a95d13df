/*
 * Each instance holds an action code and the NotificationsFragment it acts on. The fragment
 * creates one per clickable view, and this class reads and writes the fragment's binding, launcher
 * and flags directly.
 */
package app.setup;

import android.Manifest;
import android.view.View;

import com.google.android.gms.internal.measurement.N1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.colorpicker.SettingsFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Actions 0 and 1 expand texts, 2 asks for POST_NOTIFICATIONS, 3 toggles usage statistics
 * (analytics), and any other value opens the web dialog.
 */
public final class NotificationClickListener implements View.OnClickListener {

    public final int action;
    public final NotificationsFragment owner;

    public NotificationClickListener(NotificationsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.action) {
            case 0:
                owner.binding.firstDescription.setText(owner.getString(2131820874));
                break;
            case 1:
                owner.binding.secondDescription.setText(owner.getString(2131820671));
                // The description's listener is replaced with action 4, so once the text is
                // expanded the next tap opens the web dialog instead.
                owner.binding.secondDescription.setOnClickListener(new NotificationClickListener(owner, 4));
                break;
            case 2:
                // The chip shows as checked before the request; the permission result arrives in
                // the callback registered with the launcher in NotificationsFragment.
                owner.binding.notificationPermissionChip.setChecked(true);
                owner.notificationPermissionLauncher.launch(new String[] { Manifest.permission.POST_NOTIFICATIONS });
                break;
            case 3:
                // Negates the stored value read from N1_2.isAnalyticsEnabled, not the notificationsEnabled field.
                owner.notificationsEnabled = !N1_2.isAnalyticsEnabled(owner.requireActivity());

                // Save state and update UI
                N1_2.setAnalyticsEnabled(owner.requireActivity(), owner.notificationsEnabled);
                owner.updateAnalyticsChip(owner.notificationsEnabled);

                // Data collection
                FirebaseAnalytics.getInstance(owner.requireActivity()).setAnalyticsCollectionEnabled(owner.notificationsEnabled);
                // Analytics and Crashlytics collection are both switched to the same new value.
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(owner.notificationsEnabled);

                // Notify parent if done
                if (owner.permissionSetupDone && owner.notificationsEnabled) {
                    // notifyParentIfReady checks both flags and the parent's binding again before
                    // pressing the next button.
                    owner.notifyParentIfReady();
                }
                break;
            // Reached by action 4 from the expanded second description, and by any unknown code.
            default: SettingsFragment.showWebDialog(owner.requireActivity());
        }
    }
}
