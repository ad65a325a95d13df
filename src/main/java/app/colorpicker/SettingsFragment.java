/*
 * Builds the settings screen. Each chip or item gets a SettingsClickListener with its own action
 * number, and the animations, analytics and step counter chips start checked and labelled from the
 * current settings. Permission chips are refreshed from the system when the view is created and
 * again in every onResume, so a grant made elsewhere shows when the user returns. showWebDialog is
 * a static helper that shows a WebView inside an alert dialog with a Close button.
 */
package app.colorpicker;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.measurement.AppSettings;
import com.google.android.gms.internal.measurement.N1_2;

import app.stats.AnalyticsTracker;
import app.stats.DismissListener;
import databinding.layouts.ChipSummaryBinding;

public class SettingsFragment extends Fragment
{
	public ChipSummaryBinding binding;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container)
	{
		binding = (ChipSummaryBinding) androidx.databinding.DataBindingUtil.inflate(inflater, 2131427388, container, false, null);
		return binding.mRoot;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		// infoItem and infoChip share one listener and action 0; every other control has its own
		// number, which SettingsClickListener uses to choose the behaviour.
		SettingsClickListener clickListener = new SettingsClickListener(this, 0);
		binding.infoItem.setOnClickListener(clickListener);
		binding.infoChip.setOnClickListener(clickListener);

		binding.activityRecognitionChip.setOnClickListener(new SettingsClickListener(this, 5));
		binding.notificationPermissionChip.setOnClickListener(new SettingsClickListener(this, 6));
		binding.privacyPolicyItem.setOnClickListener(new SettingsClickListener(this, 7));
		binding.helpItem.setOnClickListener(new SettingsClickListener(this, 8));
		binding.setupChip.setOnClickListener(new SettingsClickListener(this, 9));
		binding.autostartGuideChip.setOnClickListener(new SettingsClickListener(this, 10));
		binding.batteryChip.setOnClickListener(new SettingsClickListener(this, 11));
		binding.unitsChip.setOnClickListener(new SettingsClickListener(this, 12));
		binding.languageChip.setOnClickListener(new SettingsClickListener(this, 1));

		// The text follows the checked state, with one string for on and another for off; the step
		// counter chip uses the same pair.
		binding.animationsChip.setChecked(AppSettings.animations);
		binding.animationsChip.setText(AppSettings.animations ? getString(2131820862) : getString(2131820861));
		binding.animationsChip.setOnClickListener(new SettingsClickListener(this, 4));

		// If the package lookup fails, the version text stays as laid out and the error is only
		// printed.
		try
		{
			PackageInfo packageInfo = requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0);
			binding.versionText.setText(getString(2131820942) + " " + packageInfo.versionName);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}

		boolean enabled = N1_2.isAnalyticsEnabled(requireActivity());
		// Analytics uses the same on and off strings as the permission chips.
		binding.analyticsChip.setText(getString(enabled ? 2131820712 : 2131820856));
		binding.analyticsChip.setChecked(enabled);
		binding.analyticsChip.setOnClickListener(new SettingsClickListener(this, 3));

		binding.stepCounterChip.setChecked(AppSettings.stepCounterActivated);
		binding.stepCounterChip.setText(AppSettings.stepCounterActivated ? getString(2131820862) : getString(2131820861));
		binding.stepCounterChip.setOnClickListener(new SettingsClickListener(this, 2));

		// Also called from onResume, so the permission chips always reflect the current grants.
		updatePermissionToggles();
	}

	public final void updatePermissionToggles()
	{
		// Activity recognition permission
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && AppSettings.checkPermission(requireActivity(), Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_DENIED)
		{
			binding.activityRecognitionChip.setChecked(false);
			binding.activityRecognitionChip.setText(getString(2131820856));
		}
		else
		{
			// Reached when the permission is granted, and also below Android Q, where this runtime
			// permission does not exist.
			binding.activityRecognitionChip.setChecked(true);
			binding.activityRecognitionChip.setText(getString(2131820712));
		}

		// Notifications
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && AppSettings.checkPermission(requireActivity(),
				Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED)
		{
			binding.notificationPermissionChip.setChecked(false);
			binding.notificationPermissionChip.setText(getString(2131820856));
		}
		else
		{
			// Also reached below Android 13, where notifications need no runtime permission, so
			// the chip shows as on.
			binding.notificationPermissionChip.setChecked(true);
			binding.notificationPermissionChip.setText(getString(2131820712));
		}
	}

	@Override
	public final void onResume()
	{
		// mCalled is set directly instead of calling super.onResume, which satisfies the
		// framework's super-call check.
		mCalled = true;

		updatePermissionToggles();

		AnalyticsTracker.logScreenView(requireActivity(), getClass()
				.getSimpleName());
	}

	@Override
	public final void onPause()
	{
		AnalyticsTracker.logFragmentViewDuration(requireActivity(), getClass()
				.getSimpleName());
		// Analytics duration is logged before mCalled is set, the reverse of the order in
		// onResume.
		mCalled = true;
	}

	public static void showWebDialog(androidx.appcompat.app.AppCompatActivity activity)
	{
		WebView webView = new WebView(activity);
		webView.loadUrl("https://app-site.example");

		// LinkWebViewClient(0) is set right after loadUrl, on the same thread, before the page has
		// started loading.
		webView.setWebViewClient(new LinkWebViewClient(0));
		androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
		androidx.appcompat.app.AlertController.AlertParams params = builder.P;
		// Putting the WebView in mView makes it the whole custom content of the dialog.
		params.mView = webView;
		DismissListener closeListener = new DismissListener(1);
		params.mNegativeButtonText = "Close";
		params.mNegativeButtonListener = closeListener;
		builder.create().show();
	}
}
