/*
 * Tests the widget page of MainActivity. Its chips save options to shared preferences and update
 * the live preview, a placed LargeWidget and CounterService, while picker dialogs set colours and
 * fonts. open() builds a fresh activity, clicks the third navigation child, idles and keeps the
 * page's binding. preview(id) searches only under the first child of previewFrame. Saved modes
 * read 0 for tiny, 1 for small and 2 for large.
 */
package com.galberio.stepcounter.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galberio.stepcounter.AppState;
import com.galberio.stepcounter.CounterService;
import com.galberio.stepcounter.LargeWidget;
import com.galberio.stepcounter.R;
import com.google.android.gms.internal.measurement.N1_2;
import com.google.android.material.chip.Chip;

import databinding.layouts.ChipPanelBaseBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetFragmentTest {
    private Application app;
    private SharedPreferences prefs;
    private ShadowAppWidgetManager widgets;
    private MainActivity activity;
    private ChipPanelBaseBinding views;

    @Before
    public void setUp() {
        AppState.reset();
        app = RuntimeEnvironment.getApplication();
        // Mode 0 is MODE_PRIVATE, on the same shared_preferences file the other tests read.
        prefs = app.getSharedPreferences("shared_preferences", 0);
        // The shadow lets tests place widgets and switch pin support on or off.
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    private void open() {
        // Builds a new activity on each call. The third child of its navigation view opens pager
        // page 2, whose fragment is the WidgetFragment.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.bottomNavigation).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        views = ((WidgetFragment) activity.fragments[2]).binding;
    }

    private View preview(int id) {
        // Ids are looked up only under previewFrame's first child, so a matching id elsewhere on
        // the page is never returned.
        return views.previewFrame.getChildAt(0).findViewById(id);
    }

    /** Picks a colour on the open picker's bars and closes it. */
    private void pickColor(int hue, int saturation, int value, int alpha) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ((SeekBar) picker.findViewById(R.id.seek_bar_hue)).setProgress(hue);
        ((SeekBar) picker.findViewById(R.id.seek_bar_saturation)).setProgress(saturation);
        ((SeekBar) picker.findViewById(R.id.seek_bar_value)).setProgress(value);
        ((SeekBar) picker.findViewById(R.id.seek_bar_alpha)).setProgress(alpha);
        // The saturation and value bars run from 0 to 100 and are divided by 100. For example, hue
        // 120 with 100, 100 and alpha 255 gives 0xFF00FF00, which is Color.GREEN.
        int color = Color.HSVToColor(alpha, new float[]{hue, saturation / 100f, value / 100f});
        assertEquals(color, ((ColorDrawable) picker.findViewById(R.id.color_preview).getBackground()).getColor());
        // Dismissing and then idling lets any close handling run before the caller reads
        // preferences.
        picker.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chipsAndColorPickerChangeSettingsPreviewAndWidget() {
        N1_2.u(app, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        // The widget exists before the page opens, so the later check can read the placed widget's
        // views.
        int widget = widgets.createWidget(LargeWidget.class, R.layout.widget_large);
        open();
        CounterService.running = true;
        assertEquals(View.VISIBLE, preview(R.id.widget_background).getVisibility());

        views.largeModeChip.performClick();
        // Large mode is saved as 2 and hides the preview background.
        assertEquals(2, prefs.getInt("widget_mode", -1));
        assertTrue(views.largeModeChip.isChecked());
        assertEquals(View.GONE, preview(R.id.widget_background).getVisibility());

        assertTrue(((TextView) preview(R.id.widget_text)).getText().toString().contains("0"));
        // Steps are on by default. Turning them off empties the text in both the preview and the
        // placed widget, and sends ACTION_SETTINGS_CHANGED to the service.
        views.stepsOption.performClick();
        assertFalse(prefs.getBoolean("steps_activated_key", true));
        assertEquals("", ((TextView) preview(R.id.widget_text)).getText().toString());
        assertEquals("", ((TextView) widgets.getViewFor(widget).findViewById(R.id.widget_text)).getText().toString());
        assertEquals("ACTION_SETTINGS_CHANGED", shadowOf(app).getNextStartedService().getAction());

        views.fontColorOption.performClick();
        pickColor(120, 100, 100, 255);
        // The font colour is stored under tiny_widget_color even in large mode.
        assertEquals(Color.GREEN, prefs.getInt("tiny_widget_color", 0));
        assertEquals(Color.GREEN, ((TextView) preview(R.id.widget_text)).getCurrentTextColor());
    }

    @Test
    public void largeChipTogglesToSmallAndBackgroundPickLeavesLarge() {
        N1_2.u(app, true);
        open();
        views.tinyModeChip.performClick();
        assertEquals(0, prefs.getInt("widget_mode", -1));
        views.largeModeChip.performClick();
        assertEquals(2, prefs.getInt("widget_mode", -1));
        // Clicking the large chip while large is already chosen drops to small (1) rather than
        // leaving no chip checked.
        views.largeModeChip.performClick();
        assertEquals(1, prefs.getInt("widget_mode", -1));
        assertTrue(views.smallModeChip.isChecked());

        views.largeModeChip.performClick();
        views.fontColorOption.performClick();
        pickColor(0, 100, 100, 255);
        assertEquals(2, prefs.getInt("widget_mode", -1));
        // The font colour left large mode in place, but a background pick switches to small (1).
        views.backgroundOption.performClick();
        pickColor(240, 100, 50, 128);
        // Hue 240, saturation 1, value 0.5 and alpha 128 are stored as that half-transparent
        // colour.
        assertEquals(Color.HSVToColor(128, new float[]{240, 1, 0.5f}), prefs.getInt("background_color_key", 0));
        assertEquals(1, prefs.getInt("widget_mode", -1));
        assertTrue(views.smallModeChip.isChecked());
    }

    @Test
    public void fontDialogsSaveThePickAndResetRestoresDefaults() {
        N1_2.u(app, true);
        open();
        views.fontSizeOption.performClick();
        AlertDialog sizes = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 3 is preselected. Clicking item 6 saves 22 and closes the list, and reset later
        // restores 14.
        assertEquals(3, sizes.getListView().getCheckedItemPosition());
        shadowOf(sizes).clickOnItem(6);
        assertEquals(22, prefs.getInt("font_size_key", 0));
        assertFalse(sizes.isShowing());
        views.fontFamilyOption.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        assertEquals("monospace", prefs.getString("font_key", null));
        // Each option below is moved off its default so that the reset has something to undo.
        views.tinyModeChip.performClick();
        views.textOption.performClick();
        views.boldOption.performClick();
        views.minutesOption.performClick();
        views.backgroundOption.performClick();
        pickColor(0, 100, 100, 255);

        views.resetButton.performClick();
        // Reset returns small mode, size 14, the default background colour, text on, and bold and
        // minutes off, and the chips follow the saved values.
        assertEquals(1, prefs.getInt("widget_mode", -1));
        assertEquals(14, prefs.getInt("font_size_key", 0));
        assertEquals(app.getColor(R.color.widget_background_default), prefs.getInt("background_color_key", 0));
        assertTrue(prefs.getBoolean("text_in_widget_key", false) && views.textOption.isChecked());
        assertFalse(prefs.getBoolean("font_bold_key", true) || views.boldOption.isChecked());
        assertFalse(prefs.getBoolean("minutes_key", true) || views.minutesOption.isChecked());
        assertTrue(views.smallModeChip.isChecked());
    }

    @Test
    public void lockedChipsAndMissingDataWarnings() {
        // Not the full version; a saved calories option stays off.
        prefs.edit().putBoolean("calories_activated", true).commit();
        open();
        Chip[] locked = {views.backgroundOption, views.fontColorOption, views.fontSizeOption, views.fontFamilyOption,
                views.boldOption, views.emojisOption, views.caloriesOption, views.cookiesOption, views.minutesOption};
        // The onboarding dialog is the latest one, and it still being latest after the loop shows
        // that no chip opened a picker.
        Dialog onboarding = ShadowDialog.getLatestDialog();
        for (Chip chip : locked) {
            // Each locked chip carries a start drawable, and a click leaves it unchecked and shows
            // the soon toast.
            assertNotNull(chip.getCompoundDrawablesRelative()[0]);
            // The toasts are cleared for each chip, so the toast read belongs to this chip's
            // click.
            ShadowToast.reset();
            chip.performClick();
            assertFalse(chip.isChecked());
            assertEquals(app.getString(R.string.soon), ShadowToast.getTextOfLatestToast());
        }
        assertSame(onboarding, ShadowDialog.getLatestDialog());
        // The bold key shows that no locked click wrote anything.
        assertFalse(prefs.contains("font_bold_key"));

        // Distance needs a stride: the option is still saved, with a warning.
        views.distanceOption.performClick();
        assertTrue(prefs.getBoolean("distance_activated", false));
        assertEquals(app.getString(R.string.fill_profile_first), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        views.goalOption.performClick();
        // The goal option needs no profile data, so it saves without a toast.
        assertTrue(prefs.getBoolean("goal_activated", false));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pinButtonAndWarning() {
        // With pin support on, the button shows and a click adds one LargeWidget at once, but the
        // success toast appears only after idling.
        widgets.setRequestPinAppWidgetSupported(true);
        open();
        View pin = activity.findViewById(R.id.pinwidget);
        assertEquals(View.VISIBLE, pin.getVisibility());
        pin.performClick();
        assertEquals(1, AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, LargeWidget.class)).length);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.widget_added_successfully), ShadowToast.getTextOfLatestToast());

        views.activityWarningText.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // open() builds a new activity, which reads the pin support again and hides the button.
        widgets.setRequestPinAppWidgetSupported(false);
        open();
        assertEquals(View.GONE, activity.findViewById(R.id.pinwidget).getVisibility());
    }
}
