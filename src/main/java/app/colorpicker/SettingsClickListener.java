/*
 * Routes every button and chip tap on the settings screen through one listener, with action
 * picking the behaviour. Toggle actions flip a static flag in AppSettings or N1_2, update the
 * matching chip's checked state and label, and persist the flag. Other actions open dialogs,
 * request runtime permissions or launch system settings screens. The language and unit dialogs
 * hand their choice to ChoiceDialogListener and UnitDialogClickListener, which save it and notify
 * StepUtils.
 */
package app.colorpicker;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import app.setup.OnboardingDialogFragment;
import app.stats.AnalyticsTracker;
import app.stats.DismissListener;
import app.ui.textinput.IndexedClickListener;
import com.google.android.gms.internal.measurement.AppSettings;
import com.google.android.gms.internal.measurement.N1_2;
import com.google.android.material.chip.Chip;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galberio.stepcounter.CounterService;
import com.galberio.stepcounter.R;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatActivity;
import dialogs.DialogCallback;
import prefs.PreferencesHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class SettingsClickListener implements View.OnClickListener {
    /**
     * Cases 0 to 11 each have their own branch; any other value opens the unit dialog.
     */
    public final int action;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        // Each branch reads fragment.binding, so the fragment's view must already be built when a
        // tap arrives.
        switch(action) {
            case 0:
            { //showInfoDialog
                new InfoDialogFragment().show(fragment.requireActivity().getSupportFragmentManager(), "MyDialogTag");
                break;
            }case 1:
            { //enableSelectLanguagesDialog
                fragment.binding.languageChip.setChecked(true);
                //show language drop down menu
                String[] languageNames = { "English", "Spanish", "French" , "German", "Hindi", "Swedish",
                        "Dutch","Polish","Italian", "Japanese" };
                // This array is parallel to languageNames: the dialog shows the names, but the
                // listener receives these codes by the same index. Tapping "French" at index 2
                // therefore saves "fr".
                String[] languageCodes = { "en", "es", "fr" , "de", "hi", "sv",
                        "nl","pl","it", "ja" };
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                ChoiceDialogListener listener = new ChoiceDialogListener(fragment, languageCodes, 0);
                // The item list and click listener are set directly on the builder's AlertParams
                // before create(), so they take effect in the built dialog.
                AlertController.AlertParams params = builder.P;
                params.mItems = languageNames;
                params.mOnClickListener = listener;
                Dialog alertDialog = builder.create();
                // Display the custom alert dialog on interface
                alertDialog.show();
                alertDialog.getWindow().setBackgroundDrawableResource(
                        R.drawable.rounded_dialog_background);
                AnalyticsTracker.logButtonClick(fragment.requireActivity(), "languagesDialog");
                break;
            }case 2:
            { //enableStepCounter
                // Each tap inverts the stored flag. The chip, its on/off label and the
                // "step_counter_activated" preference are then all set from the new value.
                boolean isOn = !AppSettings.stepCounterActivated;
                AppSettings.stepCounterActivated = isOn;
                fragment.binding.stepCounterChip.setChecked(isOn);
                fragment.binding.stepCounterChip.setText(AppSettings.stepCounterActivated? fragment.getString(R.string.on_string) : fragment.getString(R.string.off_string));
                PreferencesHelper.putBoolean(fragment.requireActivity(),"shared_preferences",Context.MODE_PRIVATE, "step_counter_activated",AppSettings.stepCounterActivated);
                // The service is started or stopped only when CounterService.running disagrees
                // with the new flag, so a repeated state causes no extra start or stop.
                if(AppSettings.stepCounterActivated && !CounterService.running){
                    CounterService.startTracking(fragment.requireActivity(),null);
                }else if(!AppSettings.stepCounterActivated && CounterService.running) {
                    Intent intent = new Intent(fragment.requireActivity(), CounterService.class);
                    fragment.requireActivity().stopService(intent);
                }
                break;
            }case 3:
            { //enableAnalytics
                // This toggle also turns FirebaseAnalytics and FirebaseCrashlytics collection on or off, so
                // both always move together with it.
                boolean isOn = !N1_2.isAnalyticsEnabled(fragment.requireActivity());

                // The new state is stored through N1_2 first, and the chip label and both
                // collectors are then set from that same value.
                N1_2.setAnalyticsEnabled(fragment.requireActivity(),isOn);

                fragment.binding.analyticsChip.setText(isOn?fragment.getString(2131820712):fragment.getString(2131820856));
                fragment.binding.analyticsChip.setChecked(isOn);

                FirebaseAnalytics.getInstance(fragment.requireActivity()).setAnalyticsCollectionEnabled(isOn);
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(isOn);
                break;
            }case 4:
            { //enableAnimations
                boolean isOn = !AppSettings.animations;
                AppSettings.animations = isOn;
                fragment.binding.animationsChip.setChecked(isOn);
                fragment.binding.animationsChip.setText(AppSettings.animations?
                        fragment.getString(R.string.on_string) : fragment.getString(R.string.off_string));
                PreferencesHelper.putBoolean(fragment.requireActivity(),"shared_preferences",Context.MODE_PRIVATE, "animations_key",AppSettings.animations);
                break;
            }case 5:
            { //requestActivityRecognitionPermission
                // On versions below Q, or when the permission is already held, no request is made
                // and the chip is simply checked.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                        AppSettings.checkPermission(fragment.requireActivity(), Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_DENIED) {
                    // The result comes back through the activity's permission-result callback
                    // under the request code given here.
                    fragment.requireActivity().requestPermissions(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 12345);
                } else {
                    // Code to execute if permission is granted
                    fragment.binding.activityRecognitionChip.setChecked(true);
                }
                break;
            }case 6:
            { //requestNotificationPermission
                // Same pattern as case 5, but for POST_NOTIFICATIONS, which is only requested from
                // TIRAMISU onward.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        AppSettings.checkPermission(fragment.requireActivity(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                    fragment.requireActivity().requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 2);
                }else {
                    fragment.binding.notificationPermissionChip.setChecked(true);
                }
                break;
            }case 7:
            { //enableViewPrivacyPolicy
                SettingsFragment.showWebDialog(fragment.requireActivity());
                AnalyticsTracker.logButtonClick(fragment.requireActivity(), "PrivacyPolicyDialog");
                break;
            }case 8:
            { //showFullScreenDialog
                // A plain Dialog with a theme resource shows the full_dialog layout, and its back
                // button gets an IndexedClickListener bound to this dialog.
                Dialog dialog = new Dialog(fragment.requireActivity(),2131886417);
                dialog.setContentView(R.layout.full_dialog);
                dialog.findViewById( R.id.btn_back).setOnClickListener(new IndexedClickListener(5, dialog));
                dialog.show();
                break;
            }case 9:
            { //enableOnboardingClickListener
                // The chip is forced to checked rather than toggled, so tapping it again leaves it
                // checked.
                fragment.binding.setupChip.setChecked(true);
                new OnboardingDialogFragment()
                        .show(fragment.requireActivity().getSupportFragmentManager(), "WelcomeBottomSheet");
                AnalyticsTracker.logButtonClick(fragment.requireActivity(), "setupDialog");
                break;
            }case 10:
            { //enableDisplayDontKillMyApp
                fragment.binding.autostartGuideChip.setChecked(true);
                // The WebView is built in code and passed as the dialog's custom view through
                // AlertParams.mView, and its title shows the page address.
                WebView webView = new WebView(fragment.requireActivity());
                webView.loadUrl("https://dontkillmyapp.com");
                // With this client, links tapped in the page load inside the same WebView.
                webView.setWebViewClient(new LinkWebViewClient(1));
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                AlertController.AlertParams params = builder.P;
                params.mView = webView;
                params.mTitle = "https://dontkillmyapp.com";
                DismissListener dismissListener = new DismissListener(2);
                params.mNegativeButtonText = "Close";
                params.mNegativeButtonListener = dismissListener;
                builder.create().show();
                AnalyticsTracker.logButtonClick(fragment.requireActivity(), "guideDialog");
                break;
            }case 11:
            { //requestIgnoreBatteryOptimizations
                fragment.binding.batteryChip.setChecked(true);
                AppCompatActivity host = fragment.requireActivity();
                String packageName = host.getPackageName();
                PowerManager powerManager = (PowerManager) host.getSystemService(Context.POWER_SERVICE);
                // The request dialog opens only when the app is not yet exempt from battery
                // optimizations.
                if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + packageName));
                    host.startActivity(intent);
                }
                // This second intent runs whether or not the branch above fired, so the battery
                // optimization list is always opened.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                host.startActivity(intent);
                break;
            }default:
            { //enableUnitDialogClickListener
                fragment.binding.unitsChip.setChecked(true);
                AppCompatActivity host = fragment.requireActivity();
                // UnitDialogClickListener casts callback.target to SettingsFragment, so the
                // fragment passed here must be one.
                final DialogCallback callback = new DialogCallback(10,fragment);
                final Dialog dialog = new Dialog(host, 2131886417);
                dialog.setContentView(R.layout.unit_menu);
                final Chip metric = (Chip) dialog.findViewById( R.id.metric);
                // Chip state follows AppSettings.unit: 0 checks metric, 1 checks imperial. The modes passed
                // below must match, with 0 for metric and 1 for imperial.
                metric.setChecked(AppSettings.unit ==0);
                // Both chips share one callback and dialog, so either choice dismisses the same
                // dialog.
                metric.setOnClickListener(new UnitDialogClickListener(host, callback, dialog,0));
                final Chip imperial = (Chip) dialog.findViewById( R.id.imperial);
                imperial.setChecked(AppSettings.unit ==1);
                imperial.setOnClickListener(new UnitDialogClickListener(host, callback, dialog,1));
                dialog.show();
                break;
            }
        }
    }
}
