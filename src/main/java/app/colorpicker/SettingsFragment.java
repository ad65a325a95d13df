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
		SettingsClickListener clickListener = new SettingsClickListener(this, 0);
		binding.actionZeroItem.setOnClickListener(clickListener);
		binding.actionZeroButton.setOnClickListener(clickListener);

		binding.activityRecognitionChip.setOnClickListener(new SettingsClickListener(this, 5));
		binding.notificationChip.setOnClickListener(new SettingsClickListener(this, 6));
		binding.actionSevenItem.setOnClickListener(new SettingsClickListener(this, 7));
		binding.actionEightItem.setOnClickListener(new SettingsClickListener(this, 8));
		binding.actionNineItem.setOnClickListener(new SettingsClickListener(this, 9));
		binding.actionTenItem.setOnClickListener(new SettingsClickListener(this, 10));
		binding.actionElevenItem.setOnClickListener(new SettingsClickListener(this, 11));
		binding.actionTwelveItem.setOnClickListener(new SettingsClickListener(this, 12));
		binding.actionOneItem.setOnClickListener(new SettingsClickListener(this, 1));

		binding.confettiChip.setChecked(AppSettings.animations);
		binding.confettiChip.setText(AppSettings.animations ? getString(2131820862) : getString(2131820861));
		binding.confettiChip.setOnClickListener(new SettingsClickListener(this, 4));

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
		binding.storedOptionChip.setText(getString(enabled ? 2131820712 : 2131820856));
		binding.storedOptionChip.setChecked(enabled);
		binding.storedOptionChip.setOnClickListener(new SettingsClickListener(this, 3));

		binding.flagOptionChip.setChecked(AppSettings.stepCounterActivated);
		binding.flagOptionChip.setText(AppSettings.stepCounterActivated ? getString(2131820862) : getString(2131820861));
		binding.flagOptionChip.setOnClickListener(new SettingsClickListener(this, 2));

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
			binding.activityRecognitionChip.setChecked(true);
			binding.activityRecognitionChip.setText(getString(2131820712));
		}

		// Notifications
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && AppSettings.checkPermission(requireActivity(),
				Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED)
		{
			binding.notificationChip.setChecked(false);
			binding.notificationChip.setText(getString(2131820856));
		}
		else
		{
			binding.notificationChip.setChecked(true);
			binding.notificationChip.setText(getString(2131820712));
		}
	}

	@Override
	public final void onResume()
	{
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
		mCalled = true;
	}

	public static void showWebDialog(androidx.appcompat.app.AppCompatActivity activity)
	{
		WebView webView = new WebView(activity);
		webView.loadUrl("https://app-site.example");

		webView.setWebViewClient(new LinkWebViewClient(0));
		androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
		androidx.appcompat.app.AlertController.AlertParams params = builder.P;
		params.mView = webView;
		DismissListener closeListener = new DismissListener(1);
		params.mNegativeButtonText = "Close";
		params.mNegativeButtonListener = closeListener;
		builder.create().show();
	}
}
