/*
 * Handles clicks on the widget settings screen, one listener per view, and the action code given
 * at construction selects the handler in onClick. Toggle handlers change a static AppSettings
 * field and save it to the "shared_preferences" file, through PreferencesHelper.putBoolean or an
 * editor commit. They then call fragment.refreshPreview() and StepUtils.onSettingsChanged, in that
 * order. The color, font-size and font-family handlers only open dialogs, and the listeners given
 * to those dialogs apply the choice later. Several codes, the default among them, only show the
 * R.string.soon toast.
 */
package app.colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.AppSettings;
import com.google.android.gms.internal.measurement.N1_2;
import com.google.android.material.chip.Chip;
import com.galberio.stepcounter.R;
import com.galberio.stepcounter.ui.WidgetFragment;

import androidx.core.content.ContextCompat;
import prefs.PreferencesHelper;
import app.stats.ClickHandler;
import app.stats.FontFamilies;
import app.stats.StepUtils;

import java.util.Arrays;

public final class WidgetSettingsListener implements View.OnClickListener {

    /**
     * The WidgetFragment whose binding options are read and set and whose preview is refreshed.
     */
    public final WidgetFragment fragment;
    /**
     * Fixed at construction; onClick switches on it each time the view is clicked.
     */
    public final int action;

    public WidgetSettingsListener(WidgetFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Actions 0, 10 and 21 cast the clicked view to Chip. Those codes must only be attached to
     * Chip views, or the cast throws ClassCastException.
     */
    @Override
    public final void onClick(View view) {
        switch (action){
            case 0: onClickTiny((Chip) view); break;
            // Actions 1 to 6, 27, 28 and every unknown code only show the short R.string.soon
            // toast.
            case 1: Toast.makeText(fragment.getContext(), R.string.soon, Toast.LENGTH_SHORT).show(); break;
            case 2: Toast.makeText(fragment.getContext(), R.string.soon, Toast.LENGTH_SHORT).show(); break;
            case 3: Toast.makeText(fragment.getContext(), R.string.soon, Toast.LENGTH_SHORT).show(); break;
            case 4: Toast.makeText(fragment.getContext(), R.string.soon, Toast.LENGTH_SHORT).show(); break;
            case 5: Toast.makeText(fragment.getContext(), R.string.soon, Toast.LENGTH_SHORT).show(); break;
            case 6: Toast.makeText(fragment.getContext(), R.string.soon, Toast.LENGTH_SHORT).show(); break;
            case 7: onClickEmojis(); break;
            case 8: onClickText(); break;
            case 9: onClickIcon(); break;
            case 10: onClickSmall((Chip) view); break;
            case 11: onClickProgress(); break;
            case 12: onClickBold(); break;
            case 13: onClickVertical(); break;
            case 14: onClickFontSize(); break;
            case 15: onClickFontFamily(); break;
            case 16: onClickFontColor(); break;
            case 17: onClickSteps(); break;
            case 18: onClickGoal(); break;
            case 19: onClickDistance(); break;
            case 20: onClickCalories(); break;
            case 21: onClickLarge((Chip) view); break;
            case 22: onClickCookies(); break;
            case 23: onClickMinutes(); break;
            case 24: onClickAcNotGranted(); break;
            case 25: onClickBackground(); break;
            case 26: onClickReset(); break;
            case 27: Toast.makeText(fragment.getContext(), R.string.soon, Toast.LENGTH_SHORT).show(); break;
            case 28: Toast.makeText(fragment.getContext(), R.string.soon, Toast.LENGTH_SHORT).show(); break;
            default: Toast.makeText(fragment.getContext(), R.string.soon, Toast.LENGTH_SHORT).show(); break;
        }
    }

    /**
     * The dialog has a message and no buttons, so it closes through the back action or a tap
     * outside, which AlertDialog allows by default.
     */
    private void onClickAcNotGranted() {
        new AlertDialog.Builder(
                fragment.getActivity(),
                R.style.ThemeOverlay_App_MaterialAlertDialog_Warning
        )
        .setMessage(R.string.act_not_granted)
        .show();
    }

    private void onClickBackground() {
        // The background option is marked checked before the picker opens, whatever the user later
        // picks or cancels.
        fragment.binding.backgroundOption.setChecked(true);
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
        ContextCompat.getColor(fragment.requireActivity(), 2131034149);
        colorPickerDialog.selectedColor = AppSettings.backgroundColor;
        // Target 0 makes ColorPickerCallback write the background color. The dialog opens on the
        // stored AppSettings.backgroundColor.
        colorPickerDialog.colorListener = new ColorPickerCallback(fragment, 0);
        // The tag ColorPickerFragment2 tells this dialog apart in the activity's fragment manager
        // from the font color picker's ColorPickerFragment1.
        colorPickerDialog.show(
                fragment.requireActivity().getSupportFragmentManager(),
                "ColorPickerFragment2"
        );
    }

    /**
     * The tiny, small and large chips pass modes 0, 1 and 2 to fragment.setWidgetMode. Mode 2 is
     * also the value that ColorPickerCallback moves to 1 when a background color is picked.
     */
    private void onClickTiny(Chip chip) {
        fragment.setWidgetMode(0);
    }

    private void onClickSmall(Chip chip) {
        fragment.setWidgetMode(1);
    }

    private void onClickLarge(Chip chip) {
        fragment.setWidgetMode(2);
    }

    /**
     * The progress, bold, emojis, vertical, text and icon handlers read the option's checked state
     * as the new value, so the view is the source. The minutes, calories, cookies, distance, goal
     * and steps handlers do the opposite: they flip the AppSettings field and push it to the view
     * with setChecked.
     */
    private void onClickProgress() {
        AppSettings.progressInWidget = fragment.binding.progressOption.isChecked();
        // PreferencesHelper.putBoolean receives the same file name and mode as the direct editor
        // calls in this class.
        PreferencesHelper.putBoolean(
                fragment.requireActivity(),
                "shared_preferences",Context.MODE_PRIVATE,
                "progress_in_widget_key",
                AppSettings.progressInWidget
        );
        // Preview first, then the settings-changed call; every handler here that saves directly
        // uses this order.
        fragment.refreshPreview();
        StepUtils.onSettingsChanged(fragment.getActivity());
    }

    /**
     * Each setting is assigned on AppSettings, committed and mirrored to its chip. The preview and widget
     * refresh once at the end, so they see all the defaults together. commit() writes before
     * returning.
     */
    private void onClickReset() {
        // The default background comes from a color resource, resolved through ContextCompat for
        // the current activity.
        AppSettings.backgroundColor = ContextCompat.getColor(fragment.requireActivity(), 2131034149);
        fragment.requireActivity().getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit().putInt("background_color_key", AppSettings.backgroundColor).commit();
        // Mode 1 is saved through N1_2.saveWidgetMode and then shown on the chips by
        // updateModeChecks.
        AppSettings.widgetMode = 1;
        N1_2.saveWidgetMode((fragment.getActivity()), AppSettings.widgetMode);
        fragment.updateModeChecks();
        // The default font color comes from the same color resource that ProgressFragment uses for
        // its arc.
        AppSettings.fontColor = ContextCompat.getColor(fragment.requireActivity(), 2131034169);
        fragment.requireActivity().getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit().putInt("tiny_widget_color", AppSettings.fontColor).commit();
        // 14 is in the font size list of onClickFontSize at index 3, so that dialog opens with 14
        // selected after a reset.
        AppSettings.fontSize = 14;
        fragment.requireActivity().getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit().putInt("font_size_key", AppSettings.fontSize).commit();
        // FontFamilies.defaultFontFamily is stored as a string under font_key. The font family
        // dialog preselects it only if it also appears in FontFamilies.fontFamilies.
        AppSettings.fontFamily = (FontFamilies.defaultFontFamily);
        fragment.requireActivity().getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit().putString("font_key", AppSettings.fontFamily).commit();
        AppSettings.fontBold = false;
        // From here, each boolean is set on AppSettings, saved and copied to its option's checked
        // state, so screen, memory and storage agree.
        PreferencesHelper.putBoolean(fragment.requireActivity(), "shared_preferences", Context.MODE_PRIVATE, "font_bold_key", AppSettings.fontBold);
        fragment.binding.boldOption.setChecked(AppSettings.fontBold);
        AppSettings.emojis = false;
        PreferencesHelper.putBoolean(fragment.requireActivity(), "shared_preferences", Context.MODE_PRIVATE, "emojis_key", AppSettings.emojis);
        fragment.binding.emojisOption.setChecked(AppSettings.emojis);
        AppSettings.goalInWidget = false;
        PreferencesHelper.putBoolean(fragment.requireActivity(), "shared_preferences", Context.MODE_PRIVATE, "goal_activated", AppSettings.goalInWidget);
        fragment.binding.goalOption.setChecked(AppSettings.goalInWidget);
        AppSettings.distanceInWidget = false;
        PreferencesHelper.putBoolean(fragment.requireActivity(), "shared_preferences", Context.MODE_PRIVATE, "distance_activated", AppSettings.distanceInWidget);
        fragment.binding.distanceOption.setChecked(AppSettings.distanceInWidget);
        AppSettings.minutesInWidget = false;
        // This key is written with a direct editor commit instead of PreferencesHelper, into the
        // same shared_preferences file.
        fragment.requireActivity().getSharedPreferences("shared_preferences", Context.MODE_PRIVATE).edit().putBoolean("minutes_key", AppSettings.minutesInWidget).commit();
        fragment.binding.minutesOption.setChecked(AppSettings.minutesInWidget);
        AppSettings.caloriesInWidget = false;
        PreferencesHelper.putBoolean(fragment.requireActivity(), "shared_preferences", Context.MODE_PRIVATE, "calories_activated", AppSettings.caloriesInWidget);
        fragment.binding.caloriesOption.setChecked(AppSettings.caloriesInWidget);
        AppSettings.cookiesInWidget = false;
        PreferencesHelper.putBoolean(fragment.requireActivity(), "shared_preferences", Context.MODE_PRIVATE, "cookies_activated", AppSettings.cookiesInWidget);
        fragment.binding.cookiesOption.setChecked(AppSettings.cookiesInWidget);
        AppSettings.iconInWidget = false;
        PreferencesHelper.putBoolean(fragment.requireActivity(), "shared_preferences", Context.MODE_PRIVATE, "icon_in_widget_key", AppSettings.iconInWidget);
        fragment.binding.iconOption.setChecked(AppSettings.iconInWidget);
        // Text and steps default to true; every other boolean reset here defaults to false.
        AppSettings.textInWidget = true;
        PreferencesHelper.putBoolean(fragment.requireActivity(), "shared_preferences", Context.MODE_PRIVATE, "text_in_widget_key", AppSettings.textInWidget);
        fragment.binding.textOption.setChecked(AppSettings.textInWidget);
        AppSettings.verticalWidget = false;
        PreferencesHelper.putBoolean(fragment.requireActivity(), "shared_preferences", Context.MODE_PRIVATE, "vertical_key", AppSettings.verticalWidget);
        fragment.binding.verticalOption.setChecked(AppSettings.verticalWidget);
        AppSettings.stepsInWidget = true;
        PreferencesHelper.putBoolean(fragment.requireActivity(), "shared_preferences", Context.MODE_PRIVATE, "steps_activated_key", AppSettings.stepsInWidget);
        fragment.binding.stepsOption.setChecked(AppSettings.stepsInWidget);
        AppSettings.progressInWidget = false;
        PreferencesHelper.putBoolean(fragment.requireActivity(), "shared_preferences", Context.MODE_PRIVATE, "progress_in_widget_key", AppSettings.progressInWidget);
        fragment.binding.progressOption.setChecked(AppSettings.progressInWidget);

        fragment.refreshPreview();
        StepUtils.onSettingsChanged(fragment.getActivity());
    }

    /**
     * Bold, emojis, vertical, text and icon follow the same read, save and refresh steps as
     * onClickProgress, each under its own key.
     */
    private void onClickBold() {
        AppSettings.fontBold = fragment.binding.boldOption.isChecked();
        PreferencesHelper.putBoolean(
                fragment.requireActivity(),
                "shared_preferences",
                Context.MODE_PRIVATE,
                "font_bold_key",
                AppSettings.fontBold
        );
        fragment.refreshPreview();
        StepUtils.onSettingsChanged(fragment.getActivity());
    }

    private void onClickEmojis() {
        AppSettings.emojis = fragment.binding.emojisOption.isChecked();
        PreferencesHelper.putBoolean(
                fragment.requireActivity(),
                "shared_preferences",Context.MODE_PRIVATE,"emojis_key",
                AppSettings.emojis
        );
        fragment.refreshPreview();
        StepUtils.onSettingsChanged(fragment.getActivity());
    }

    /**
     * Each click inverts the current AppSettings value; for example, false becomes true and is
     * then saved under minutes_key.
     */
    private void onClickMinutes() {
        AppSettings.minutesInWidget = !AppSettings.minutesInWidget;
        fragment.binding.minutesOption.setChecked(AppSettings.minutesInWidget);
        PreferencesHelper.putBoolean(
                fragment.requireActivity(),
                "shared_preferences",
                Context.MODE_PRIVATE,
                "minutes_key",
                AppSettings.minutesInWidget
        );
        fragment.refreshPreview();
        StepUtils.onSettingsChanged((fragment.requireActivity()));
    }

    /**
     * Turning the option off never shows the toast, since the check needs caloriesInWidget to be
     * true.
     */
    private void onClickCalories() {
        AppSettings.caloriesInWidget = !AppSettings.caloriesInWidget;
        // The option is still turned on and saved when AppSettings.canComputeCalories() fails; the toast is only a
        // warning.
        if(AppSettings.caloriesInWidget && !AppSettings.canComputeCalories()) Toast.makeText(fragment.requireActivity(), 2131820941, Toast.LENGTH_LONG).show();
        // setChecked keeps the option's visible state equal to the saved value, also when the
        // toast fires.
        fragment.binding.caloriesOption.setChecked(AppSettings.caloriesInWidget);
        PreferencesHelper.putBoolean(
                fragment.requireActivity(),
                "shared_preferences",
                Context.MODE_PRIVATE,
                "calories_activated",
                AppSettings.caloriesInWidget
        );
        fragment.refreshPreview();
        StepUtils.onSettingsChanged((fragment.requireActivity()));
    }

    private void onClickCookies() {
        AppSettings.cookiesInWidget = !AppSettings.cookiesInWidget;
        // Same warning-only rule as calories, here when AppSettings.canComputeCookies() fails.
        if(AppSettings.cookiesInWidget && !AppSettings.canComputeCookies()) Toast.makeText(fragment.requireActivity(), 2131820941, Toast.LENGTH_LONG).show();
        fragment.binding.cookiesOption.setChecked(AppSettings.cookiesInWidget);
        PreferencesHelper.putBoolean(
                fragment.requireActivity(),
                "shared_preferences",
                Context.MODE_PRIVATE,
                "cookies_activated",
                AppSettings.cookiesInWidget
        );
        fragment.refreshPreview();
        StepUtils.onSettingsChanged((fragment.requireActivity()));
    }

    private void onClickDistance() {
        AppSettings.distanceInWidget = !AppSettings.distanceInWidget;
        // Same warning-only rule, here when AppSettings.strideLength() is 0.
        if(AppSettings.distanceInWidget && AppSettings.strideLength() == 0f) Toast.makeText(fragment.requireActivity(), 2131820941, Toast.LENGTH_LONG).show();
        fragment.binding.distanceOption.setChecked(AppSettings.distanceInWidget);
        PreferencesHelper.putBoolean(
                fragment.requireActivity(),
                "shared_preferences",
                Context.MODE_PRIVATE,
                "distance_activated",
                AppSettings.distanceInWidget
        );
        fragment.refreshPreview();
        StepUtils.onSettingsChanged((fragment.requireActivity()));
    }

    private void onClickGoal() {
        AppSettings.goalInWidget = !AppSettings.goalInWidget;
        // Same warning-only rule, here when AppSettings.hasGoal() fails.
        if(AppSettings.goalInWidget && !AppSettings.hasGoal()) Toast.makeText(fragment.requireActivity(), 2131820941, Toast.LENGTH_LONG).show();
        fragment.binding.goalOption.setChecked(AppSettings.goalInWidget);
        PreferencesHelper.putBoolean(
                fragment.requireActivity(),
                "shared_preferences",
                 Context.MODE_PRIVATE,
                   "goal_activated",
                AppSettings.goalInWidget
        );
        fragment.refreshPreview();
        StepUtils.onSettingsChanged((fragment.requireActivity()));
    }

    /**
     * Steps has no prerequisite, so unlike distance, goal, calories and cookies it shows no
     * warning.
     */
    private void onClickSteps() {
        AppSettings.stepsInWidget = !AppSettings.stepsInWidget;
        fragment.binding.stepsOption.setChecked(AppSettings.stepsInWidget);
        PreferencesHelper.putBoolean(
                fragment.requireActivity(),
                "shared_preferences",
                Context.MODE_PRIVATE,
                "steps_activated_key",
                AppSettings.stepsInWidget
        );
        fragment.refreshPreview();
        StepUtils.onSettingsChanged((fragment.requireActivity()));
    }

    /**
     * Target 1 reaches the default branch of ColorPickerCallback, which saves the color only while
     * the fragment is added.
     */
    private void onClickFontColor() {
        fragment.binding.fontColorOption.setChecked(true);
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
        ContextCompat.getColor(fragment.requireActivity(), 2131034169);
        colorPickerDialog.selectedColor = AppSettings.fontColor;
        colorPickerDialog.colorListener = new ColorPickerCallback(fragment, 1);
        colorPickerDialog.show(
                fragment.requireActivity().getSupportFragmentManager(),
                "ColorPickerFragment1"
        );
    }

    /**
     * indexOf returns -1 when the stored family is not in FontFamilies.fontFamilies, and a checked
     * index of -1 opens the list with nothing selected.
     */
    private void onClickFontFamily() {
        fragment.binding.fontFamilyOption.setChecked(true);
        int fontFamilyIndex = Arrays.asList(FontFamilies.fontFamilies).indexOf(AppSettings.fontFamily);

        AlertDialog.Builder fontFamilyDialogBuilder = new AlertDialog.Builder(
                fragment.requireActivity(),
                R.style.ThemeOverlay_App_MaterialAlertDialog_Rounded
        );
        // The same array both lists the choices and is passed to ClickHandler.
        fontFamilyDialogBuilder.setSingleChoiceItems(
                FontFamilies.fontFamilies,
                fontFamilyIndex,
                new ClickHandler(fragment, FontFamilies.fontFamilies)
        );

        Dialog fontDialog = fontFamilyDialogBuilder.create();
        fontDialog.show();
        Window window = fontDialog.getWindow();
        if (window != null) {
            // The dialog takes 80% of the screen width; on a 1080 px wide display, 1080 × 0.8 =
            // 864 px. Its height fits the content.
            int width = (int)(fragment.getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(2131165356);
        }
    }

    private void onClickFontSize() {
        fragment.binding.fontSizeOption.setChecked(true);
        // Only these sizes can be picked, and they are compared with AppSettings.fontSize as
        // strings.
        String[] fontSizes = {
                "8", "10", "12", "14", "16",
                "20", "22", "24", "26", "28", "32", "36",
                "40", "48", "56", "64", "72", "80"
        };

        // A stored size of 14 matches "14" at index 3. A size outside the list, such as 18, gives
        // -1 and no preselected item.
        int fontSizeIndex = Arrays.asList(fontSizes).indexOf(String.valueOf(AppSettings.fontSize));
        AlertDialog.Builder fontSizeDialogBuilder = new AlertDialog.Builder(
                fragment.requireActivity(),
                R.style.ThemeOverlay_App_MaterialAlertDialog_Rounded
        );
        // ChoiceDialogListener receives the fragment, this array and action code 1.
        fontSizeDialogBuilder.setSingleChoiceItems(
                fontSizes,
                fontSizeIndex,
                new ChoiceDialogListener(fragment, fontSizes, 1)
        );
        Dialog fontSizeDialog = fontSizeDialogBuilder.create();
        fontSizeDialog.show();
        Window window = fontSizeDialog.getWindow();
        if (window != null) {
            // Same 80% width and background as the font family dialog, but here the background is
            // set before the layout.
            int width = (int)(fragment.getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setBackgroundDrawableResource(2131165356);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void onClickVertical() {
        AppSettings.verticalWidget = fragment.binding.verticalOption.isChecked();
        PreferencesHelper.putBoolean(
                fragment.requireActivity(),
                "shared_preferences",
                Context.MODE_PRIVATE,
                "vertical_key",
                AppSettings.verticalWidget
        );
        fragment.refreshPreview();
        StepUtils.onSettingsChanged(fragment.getActivity());
    }

    private void onClickText() {
        AppSettings.textInWidget = fragment.binding.textOption.isChecked();
        PreferencesHelper.putBoolean(
                fragment.requireActivity(),
                   "shared_preferences",
                Context.MODE_PRIVATE,
                "text_in_widget_key",
                   AppSettings.textInWidget
        );
        fragment.refreshPreview();
        StepUtils.onSettingsChanged(fragment.getActivity());
    }

    private void onClickIcon() {
        AppSettings.iconInWidget = fragment.binding.iconOption.isChecked();
        PreferencesHelper.putBoolean(
                fragment.requireActivity(),
                    "shared_preferences",
                Context.MODE_PRIVATE,
                "icon_in_widget_key",
                AppSettings.iconInWidget
        );
        fragment.refreshPreview();
        StepUtils.onSettingsChanged(fragment.getActivity());
    }
}
