/*
 * Lets the user configure the home-screen widget and see a live preview of it. onCreateView
 * inflates the binding. onViewCreated then builds the preview, marks the current mode chip, loads
 * each option chip's checked state from AppSettings and gives most controls a
 * WidgetSettingsListener with its own integer code. When N1_2.o() returns false, the background,
 * font, bold, emoji, calories, cookies and minutes chips get a lock icon, become non-checkable and
 * receive different codes. setWidgetMode stores a mode, then refreshes the chips, the preview and
 * any placed widgets.
 */
package com.galberio.stepcounter.ui;

import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.transition.TransitionSet;

import androidx.core.content.ContextCompat;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.stats.AnalyticsTracker;

import com.google.android.gms.internal.measurement.AppSettings;
import com.google.android.gms.internal.measurement.N1_2;
import com.google.android.gms.internal.measurement.WidgetUpdater;
import com.google.android.material.chip.Chip;
import com.galberio.stepcounter.LargeWidget;
import com.galberio.stepcounter.R;

import databinding.layouts.ChipPanelBaseBinding;

import app.colorpicker.ActionClickListener2;
import app.colorpicker.WidgetSettingsListener;

public class WidgetFragment extends Fragment {

    /**
     * Null until onCreateView runs. It is read by onViewCreated, setWidgetMode, refreshPreview and
     * updateModeChecks.
     */
    public ChipPanelBaseBinding binding;

    @Override
    public final void onPause() {
        // Both onPause and onResume log under the class's simple name.
        AnalyticsTracker.logFragmentViewDuration(requireActivity(), getClass().getSimpleName());
        // Setting mCalled takes the place of calling super, so the Fragment's check that the
        // lifecycle method reached its base does not throw.
        this.mCalled = true;
    }

    @Override
    public final void onResume() {
        this.mCalled = true;

        AnalyticsTracker.logScreenView(requireActivity(), getClass().getSimpleName());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // Both run before any listener is attached, so the preview and mode chips already show the
        // current settings.
        refreshPreview();
        updateModeChecks();

        binding.tinyModeChip.setOnClickListener(new WidgetSettingsListener(this, 0));
        // The three mode chips differ only in the code passed to WidgetSettingsListener, which
        // decides what each click does.
        binding.smallModeChip.setOnClickListener(new WidgetSettingsListener(this, 10));
        binding.largeModeChip.setOnClickListener(new WidgetSettingsListener(this, 21));
        binding.activityWarningText.setOnClickListener(new WidgetSettingsListener(this, 24));

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getActivity());
        // The pin button gets the AppWidgetManager fetched above. When the launcher cannot take
        // pin requests, the button is hidden but its listener stays set.
        mView.findViewById(R.id.pinwidget).setOnClickListener(new ActionClickListener2(this, appWidgetManager,2));

        if (!appWidgetManager.isRequestPinAppWidgetSupported()) {
            mView.findViewById(R.id.pinwidget).setVisibility(View.GONE);
        }

        // setOnClickListener keeps only the last listener, so this one is replaced below when
        // N1_2.o() is false; the same holds for the font, bold and emoji chips.
        binding.backgroundOption.setOnClickListener(new WidgetSettingsListener(this, 25));
        binding.emojisOption.setChecked(AppSettings.emojis);
        binding.emojisOption.setOnClickListener(new WidgetSettingsListener(this, 7));
        binding.textOption.setChecked(AppSettings.textInWidget);
        binding.textOption.setOnClickListener(new WidgetSettingsListener(this, 8));
        binding.iconOption.setChecked(AppSettings.iconInWidget);
        binding.iconOption.setOnClickListener(new WidgetSettingsListener(this, 9));
        binding.progressOption.setChecked(AppSettings.progressInWidget);
        binding.progressOption.setOnClickListener(new WidgetSettingsListener(this, 11));
        binding.boldOption.setChecked(AppSettings.fontBold);
        binding.boldOption.setOnClickListener(new WidgetSettingsListener(this, 12));
        binding.verticalOption.setChecked(AppSettings.verticalWidget);
        binding.verticalOption.setOnClickListener(new WidgetSettingsListener(this, 13));
        binding.fontSizeOption.setOnClickListener(new WidgetSettingsListener(this, 14));
        binding.fontFamilyOption.setOnClickListener(new WidgetSettingsListener(this, 15));
        binding.fontColorOption.setOnClickListener(new WidgetSettingsListener(this, 16));
        binding.resetButton.setOnClickListener(new WidgetSettingsListener(this, 26));
        binding.stepsOption.setChecked(AppSettings.stepsInWidget);
        binding.stepsOption.setOnClickListener(new WidgetSettingsListener(this, 17));
        binding.goalOption.setChecked(AppSettings.goalInWidget);
        binding.goalOption.setOnClickListener(new WidgetSettingsListener(this, 18));
        binding.distanceOption.setChecked(AppSettings.distanceInWidget);
        binding.distanceOption.setOnClickListener(new WidgetSettingsListener(this, 19));

        // The calories, cookies and minutes chips load their saved checked state only here.
        if (N1_2.o()) {
            binding.caloriesOption.setChecked(AppSettings.caloriesInWidget);
            binding.caloriesOption.setOnClickListener(new WidgetSettingsListener(this, 20));
            binding.cookiesOption.setChecked(AppSettings.cookiesInWidget);
            binding.cookiesOption.setOnClickListener(new WidgetSettingsListener(this, 22));
            binding.minutesOption.setChecked(AppSettings.minutesInWidget);
            binding.minutesOption.setOnClickListener(new WidgetSettingsListener(this, 23));
        }

        // Runs only when the block above did not. Each chip here gets a lock icon, stops being
        // checkable, and gets a new code in place of the listener set earlier.
        if (!N1_2.o()) {
            binding.backgroundOption.setOnClickListener(new WidgetSettingsListener(this, 27));
            binding.backgroundOption.setChipIcon(ContextCompat.getDrawable(requireActivity(), R.drawable.locked_orange));
            binding.backgroundOption.setCheckable(false);
            binding.backgroundOption.setChipIconVisible(true);

            binding.fontColorOption.setOnClickListener(new WidgetSettingsListener(this, 28));
            binding.fontColorOption.setChipIcon(ContextCompat.getDrawable(requireActivity(), R.drawable.locked_orange));
            binding.fontColorOption.setCheckable(false);
            binding.fontColorOption.setChipIconVisible(true);

            binding.fontSizeOption.setOnClickListener(new WidgetSettingsListener(this, 29));
            binding.fontSizeOption.setChipIcon(ContextCompat.getDrawable(requireActivity(), R.drawable.locked_orange));
            binding.fontSizeOption.setCheckable(false);
            binding.fontSizeOption.setChipIconVisible(true);

            binding.fontFamilyOption.setOnClickListener(new WidgetSettingsListener(this, 1));
            binding.fontFamilyOption.setChipIcon(ContextCompat.getDrawable(requireActivity(), R.drawable.locked_orange));
            binding.fontFamilyOption.setChipIconVisible(true);
            binding.fontFamilyOption.setCheckable(false);

            binding.boldOption.setOnClickListener(new WidgetSettingsListener(this, 2));
            binding.boldOption.setChipIcon(ContextCompat.getDrawable(requireActivity(), R.drawable.locked_orange));
            binding.boldOption.setCheckable(false);
            binding.boldOption.setChipIconVisible(true);
            binding.boldOption.setChecked(false);

            binding.emojisOption.setOnClickListener(new WidgetSettingsListener(this, 3));
            binding.emojisOption.setChipIcon(ContextCompat.getDrawable(requireActivity(), R.drawable.locked_orange));
            binding.emojisOption.setCheckable(false);
            binding.emojisOption.setChipIconVisible(true);
            binding.emojisOption.setChecked(false);

            binding.caloriesOption.setOnClickListener(new WidgetSettingsListener(this, 4));
            binding.caloriesOption.setChipIcon(ContextCompat.getDrawable(requireActivity(), R.drawable.locked_orange));
            binding.caloriesOption.setChipIconVisible(true);
            binding.caloriesOption.setChecked(false);
            binding.caloriesOption.setCheckable(false);

            binding.cookiesOption.setOnClickListener(new WidgetSettingsListener(this, 5));
            binding.cookiesOption.setChipIcon(ContextCompat.getDrawable(requireActivity(), R.drawable.locked_orange));
            binding.cookiesOption.setChipIconVisible(true);
            binding.cookiesOption.setChecked(false);
            binding.cookiesOption.setCheckable(false);

            binding.minutesOption.setOnClickListener(new WidgetSettingsListener(this, 6));
            binding.minutesOption.setChipIcon(ContextCompat.getDrawable(requireActivity(), R.drawable.locked_orange));
            binding.minutesOption.setChipIconVisible(true);
            binding.minutesOption.setChecked(false);
            binding.minutesOption.setCheckable(false);
        }
    }

    /**
     * Picking mode 2 while already in mode 2 switches to 1; any other pick is taken as is.
     * Examples (stored widgetMode, picked mode): 2, 2 → 1; 1, 1 → 1; 0, 2 → 2.
     */
    public final void setWidgetMode(int mode) {
        if (AppSettings.widgetMode == mode && AppSettings.widgetMode == 2)
            AppSettings.widgetMode = 1;
        else
            AppSettings.widgetMode = mode;
        updateModeChecks();
        // Saves the resulting mode, not the picked one: picking 2 while already in 2 stores 1.
        N1_2.saveWidgetMode(getActivity(), AppSettings.widgetMode);
        refreshPreview();
        // Placed widgets are updated last, after the new mode has been stored and the preview
        // rebuilt.
        WidgetUpdater.updateAll(getActivity());
    }

    //animates the change and rebuilds the preview from the widget's remote views
    public final void refreshPreview() {
        // The transition covers only Chip views inside previewFrame's parent.
        // beginDelayedTransition records their bounds now and animates them to wherever layout
        // puts them once the preview has been swapped.
        TransitionSet transition = new TransitionSet();
        transition.addTransition(new ChangeBounds());
        transition.addTransition(new Fade());
        transition.addTarget(Chip.class);
        TransitionManager.beginDelayedTransition((ViewGroup) binding.previewFrame.getParent(), transition);
        // The old preview is removed before adding the new one, so exactly one copy remains in
        // binding.previewFrame.
        binding.previewFrame.removeAllViews();
        // Builds the same RemoteViews the widget uses, with the flag true, and inflates them
        // inside binding.previewFrame.
        RemoteViews previewViews = LargeWidget.buildRemoteViews(getActivity(), true);
        // apply inflates the RemoteViews with previewFrame as parent, and the result is then added
        // as that frame's only child.
        View preview = previewViews.apply(getActivity(), binding.previewFrame);
        binding.previewFrame.addView(preview);
    }

    //update the checked state of different widget modes
    public final void updateModeChecks() {
        // Exactly one chip ends up checked for modes 0, 1 and 2; any other stored value leaves all
        // three unchecked.
        binding.tinyModeChip.setChecked(AppSettings.widgetMode == 0);
        binding.smallModeChip.setChecked(AppSettings.widgetMode == 1);
        binding.largeModeChip.setChecked(AppSettings.widgetMode == 2);
    }

    /**
     * Shows a short toast on every broadcast it receives without reading the intent. Being a
     * static class, it holds no reference to a fragment.
     */
    public static class WidgetPinnedReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            Toast.makeText(context, context.getString(R.string.widget_added_successfully), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The binding is stored here and used by every other method, so this must run before onViewCreated.
        binding = (ChipPanelBaseBinding) DataBindingUtil.inflate(inflater, R.layout.widget,
                container, false, null);

        // The layout is inflated with attachToParent false, so the root is returned for the
        // Fragment to attach to the container itself.
        return binding.mRoot;
    }
}
