package app.colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.gms.internal.measurement.N1_2;
import com.google.android.material.chip.Chip;
import com.galberio.stepcounter.R;
import com.galberio.stepcounter.ui.WidgetFragment;

import compat.ColorCompat;
import prefs.PreferencesHelper;
import app.stats.ClickHandler;
import app.stats.FontFamilies;
import app.stats.StepUtils;

import java.util.Arrays;

/**
 * One listener class serves every widget-settings control, and action picks the handler. Each
 * index here must match the one the fragment passes when it registers the listener. Unmapped
 * indexes show the "soon" toast.
 */
public final class WidgetSettingsListener implements View.OnClickListener {

    public final WidgetFragment fragment;
    public final int action;

    public WidgetSettingsListener(WidgetFragment f, int action) {
        this.action = action;
        this.fragment = f;
    }

    @Override
    public final void onClick(View view) {
        switch (action){
            // Actions 0, 10 and 21 cast the clicked view, so they may only be registered on Chip
            // views.
            case 0: onClickTiny((Chip) view); break;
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

    private void onClickAcNotGranted() {
        new AlertDialog.Builder(
                fragment.getActivity(),
                R.style.ThemeOverlay_App_MaterialAlertDialog_Warning
        )
        .setMessage(R.string.act_not_granted)
        .show();
    }

    private void onClickBackground() {
        fragment.binding.backgroundOption.setChecked(true);
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
        ColorCompat.getColor(fragment.requireActivity(), 2131034149);
        colorPickerDialog.selectedColor = G1_2.s;
        // Target 0 makes ColorPickerCallback write the background color. The dialog opens on the
        // stored G1_2.s.
        colorPickerDialog.colorListener = new ColorPickerCallback(fragment, 0);
        colorPickerDialog.show(
                fragment.requireActivity().getSupportFragmentManager(),
                "ColorPickerFragment2"
        );
    }

    private void onClickTiny(Chip chip) {
        fragment.setWidgetMode(0);
    }

    private void onClickSmall(Chip chip) {
        fragment.setWidgetMode(1);
    }

    private void onClickLarge(Chip chip) {
        fragment.setWidgetMode(2);
    }

    private void onClickProgress() {
        // A checkable chip has already toggled itself by the time onClick runs, so its checked
        // state is read as the new value. The minutes, calories, cookies, distance, goal and steps
        // handlers work the other way: they flip the stored field and push it to the chip.
        G1_2.H = fragment.binding.progressOption.isChecked();
        PreferencesHelper.putBoolean(
                fragment.requireActivity(),
                "shared_preferences",0,
                "progress_in_widget_key",
                G1_2.H
        );
        fragment.refreshPreview();
        StepUtils.onSettingsChanged(fragment.getActivity());
    }

    /**
     * Each setting is assigned on G1_2, committed and mirrored to its chip. The preview and widget
     * refresh once at the end, so they see all the defaults together. commit() writes before
     * returning.
     */
    private void onClickReset() {
        G1_2.s = ColorCompat.getColor(fragment.requireActivity(), 2131034149);
        fragment.requireActivity().getSharedPreferences("shared_preferences", 0).edit().putInt("background_color_key", G1_2.s).commit();
        G1_2.q = 1;
        N1_2.z((fragment.getActivity()), G1_2.q);
        fragment.updateModeChecks();
        G1_2.r = ColorCompat.getColor(fragment.requireActivity(), 2131034169);
        fragment.requireActivity().getSharedPreferences("shared_preferences", 0).edit().putInt("tiny_widget_color", G1_2.r).commit();
        // 14 is one of the sizes listed in onClickFontSize, so the size dialog preselects it after
        // a reset.
        G1_2.t = 14;
        fragment.requireActivity().getSharedPreferences("shared_preferences", 0).edit().putInt("font_size_key", G1_2.t).commit();
        G1_2.v = (FontFamilies.defaultFontFamily);
        fragment.requireActivity().getSharedPreferences("shared_preferences", 0).edit().putString("font_key", G1_2.v).commit();
        G1_2.u = false;
        PreferencesHelper.putBoolean(fragment.requireActivity(), "shared_preferences", 0, "font_bold_key", G1_2.u);
        fragment.binding.boldOption.setChecked(G1_2.u);
        G1_2.w = false;
        PreferencesHelper.putBoolean(fragment.requireActivity(), "shared_preferences", 0, "emojis_key", G1_2.w);
        fragment.binding.emojisOption.setChecked(G1_2.w);
        G1_2.h = false;
        PreferencesHelper.putBoolean(fragment.requireActivity(), "shared_preferences", 0, "goal_activated", G1_2.h);
        fragment.binding.goalOption.setChecked(G1_2.h);
        G1_2.i = false;
        PreferencesHelper.putBoolean(fragment.requireActivity(), "shared_preferences", 0, "distance_activated", G1_2.i);
        fragment.binding.distanceOption.setChecked(G1_2.i);
        G1_2.l = false;
        fragment.requireActivity().getSharedPreferences("shared_preferences", 0).edit().putBoolean("minutes_key", G1_2.l).commit();
        fragment.binding.minutesOption.setChecked(G1_2.l);
        G1_2.j = false;
        PreferencesHelper.putBoolean(fragment.requireActivity(), "shared_preferences", 0, "calories_activated", G1_2.j);
        fragment.binding.caloriesOption.setChecked(G1_2.j);
        G1_2.k = false;
        PreferencesHelper.putBoolean(fragment.requireActivity(), "shared_preferences", 0, "cookies_activated", G1_2.k);
        fragment.binding.cookiesOption.setChecked(G1_2.k);
        G1_2.E = false;
        PreferencesHelper.putBoolean(fragment.requireActivity(), "shared_preferences", 0, "icon_in_widget_key", G1_2.E);
        fragment.binding.iconOption.setChecked(G1_2.E);
        G1_2.D_3 = true;
        PreferencesHelper.putBoolean(fragment.requireActivity(), "shared_preferences", 0, "text_in_widget_key", G1_2.D_3);
        fragment.binding.textOption.setChecked(G1_2.D_3);
        G1_2.G = false;
        PreferencesHelper.putBoolean(fragment.requireActivity(), "shared_preferences", 0, "vertical_key", G1_2.G);
        fragment.binding.verticalOption.setChecked(G1_2.G);
        G1_2.F = true;
        PreferencesHelper.putBoolean(fragment.requireActivity(), "shared_preferences", 0, "steps_activated_key", G1_2.F);
        fragment.binding.stepsOption.setChecked(G1_2.F);
        G1_2.H = false;
        PreferencesHelper.putBoolean(fragment.requireActivity(), "shared_preferences", 0, "progress_in_widget_key", G1_2.H);
        fragment.binding.progressOption.setChecked(G1_2.H);

        fragment.refreshPreview();
        StepUtils.onSettingsChanged(fragment.getActivity());
    }

    private void onClickBold() {
        G1_2.u = fragment.binding.boldOption.isChecked();
        PreferencesHelper.putBoolean(
                fragment.requireActivity(),
                "shared_preferences",
                0,
                "font_bold_key",
                G1_2.u
        );
        fragment.refreshPreview();
        StepUtils.onSettingsChanged(fragment.getActivity());
    }

    private void onClickEmojis() {
        G1_2.w = fragment.binding.emojisOption.isChecked();
        PreferencesHelper.putBoolean(
                fragment.requireActivity(),
                "shared_preferences",0,"emojis_key",
                G1_2.w
        );
        fragment.refreshPreview();
        StepUtils.onSettingsChanged(fragment.getActivity());
    }

    private void onClickMinutes() {
        G1_2.l = !G1_2.l;
        fragment.binding.minutesOption.setChecked(G1_2.l);
        PreferencesHelper.putBoolean(
                fragment.requireActivity(),
                "shared_preferences",
                0,
                "minutes_key",
                G1_2.l
        );
        fragment.refreshPreview();
        StepUtils.onSettingsChanged((fragment.requireActivity()));
    }

    private void onClickCalories() {
        G1_2.j = !G1_2.j;
        // The option is still turned on and saved when G1_2.c() fails; the toast is only a
        // warning.
        if(G1_2.j && !G1_2.c()) Toast.makeText(fragment.requireActivity(), 2131820941, Toast.LENGTH_LONG).show();
        fragment.binding.caloriesOption.setChecked(G1_2.j);
        PreferencesHelper.putBoolean(
                fragment.requireActivity(),
                "shared_preferences",
                0,
                "calories_activated",
                G1_2.j
        );
        fragment.refreshPreview();
        StepUtils.onSettingsChanged((fragment.requireActivity()));
    }

    private void onClickCookies() {
        G1_2.k = !G1_2.k;
        // Same warning-only rule as calories, here when G1_2.e() fails.
        if(G1_2.k && !G1_2.e()) Toast.makeText(fragment.requireActivity(), 2131820941, Toast.LENGTH_LONG).show();
        fragment.binding.cookiesOption.setChecked(G1_2.k);
        PreferencesHelper.putBoolean(
                fragment.requireActivity(),
                "shared_preferences",
                0,
                "cookies_activated",
                G1_2.k
        );
        fragment.refreshPreview();
        StepUtils.onSettingsChanged((fragment.requireActivity()));
    }

    private void onClickDistance() {
        G1_2.i = !G1_2.i;
        // Same warning-only rule, here when u() is 0.
        if(G1_2.i && G1_2.u() == 0f) Toast.makeText(fragment.requireActivity(), 2131820941, Toast.LENGTH_LONG).show();
        fragment.binding.distanceOption.setChecked(G1_2.i);
        PreferencesHelper.putBoolean(
                fragment.requireActivity(),
                "shared_preferences",
                0,
                "distance_activated",
                G1_2.i
        );
        fragment.refreshPreview();
        StepUtils.onSettingsChanged((fragment.requireActivity()));
    }

    private void onClickGoal() {
        G1_2.h = !G1_2.h;
        // Same warning-only rule, here when G1_2.w() fails.
        if(G1_2.h && !G1_2.w()) Toast.makeText(fragment.requireActivity(), 2131820941, Toast.LENGTH_LONG).show();
        fragment.binding.goalOption.setChecked(G1_2.h);
        PreferencesHelper.putBoolean(
                fragment.requireActivity(),
                "shared_preferences",
                 0,
                   "goal_activated",
                G1_2.h
        );
        fragment.refreshPreview();
        StepUtils.onSettingsChanged((fragment.requireActivity()));
    }

    private void onClickSteps() {
        G1_2.F = !G1_2.F;
        fragment.binding.stepsOption.setChecked(G1_2.F);
        PreferencesHelper.putBoolean(
                fragment.requireActivity(),
                "shared_preferences",
                0,
                "steps_activated_key",
                G1_2.F
        );
        fragment.refreshPreview();
        StepUtils.onSettingsChanged((fragment.requireActivity()));
    }

    private void onClickFontColor() {
        fragment.binding.fontColorOption.setChecked(true);
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
        ColorCompat.getColor(fragment.requireActivity(), 2131034169);
        colorPickerDialog.selectedColor = G1_2.r;
        colorPickerDialog.colorListener = new ColorPickerCallback(fragment, 1);
        colorPickerDialog.show(
                fragment.requireActivity().getSupportFragmentManager(),
                "ColorPickerFragment1"
        );
    }

    private void onClickFontFamily() {
        fragment.binding.fontFamilyOption.setChecked(true);
        // indexOf gives -1 when the stored family is not in the list, and the dialog then opens
        // with no item checked.
        int fontFamilyIndex = Arrays.asList(FontFamilies.fontFamilies).indexOf(G1_2.v);

        AlertDialog.Builder fontFamilyDialogBuilder = new AlertDialog.Builder(
                fragment.requireActivity(),
                R.style.ThemeOverlay_App_MaterialAlertDialog_Rounded
        );
        fontFamilyDialogBuilder.setSingleChoiceItems(
                FontFamilies.fontFamilies,
                fontFamilyIndex,
                new ClickHandler(fragment, FontFamilies.fontFamilies)
        );

        Dialog fontDialog = fontFamilyDialogBuilder.create();
        fontDialog.show();
        Window window = fontDialog.getWindow();
        if (window != null) {
            // The width is 80% of the screen, so 1080 px gives 864 px. It is set after show() so
            // the sizing the dialog applies on show does not replace it.
            int width = (int)(fragment.getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(2131165356);
        }
    }

    private void onClickFontSize() {
        fragment.binding.fontSizeOption.setChecked(true);
        String[] fontSizes = {
                "8", "10", "12", "14", "16",
                "20", "22", "24", "26", "28", "32", "36",
                "40", "48", "56", "64", "72", "80"
        };

        // Sizes are compared as strings. A stored size not in the list, such as 18, gives -1 and
        // no preselected item. ChoiceDialogListener receives the same array so the chosen index
        // maps back to its text.
        int fontSizeIndex = Arrays.asList(fontSizes).indexOf(String.valueOf(G1_2.t));
        AlertDialog.Builder fontSizeDialogBuilder = new AlertDialog.Builder(
                fragment.requireActivity(),
                R.style.ThemeOverlay_App_MaterialAlertDialog_Rounded
        );
        fontSizeDialogBuilder.setSingleChoiceItems(
                fontSizes,
                fontSizeIndex,
                new ChoiceDialogListener(fragment, fontSizes, 1)
        );
        Dialog fontSizeDialog = fontSizeDialogBuilder.create();
        fontSizeDialog.show();
        Window window = fontSizeDialog.getWindow();
        if (window != null) {
            int width = (int)(fragment.getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setBackgroundDrawableResource(2131165356);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void onClickVertical() {
        G1_2.G = fragment.binding.verticalOption.isChecked();
        PreferencesHelper.putBoolean(
                fragment.requireActivity(),
                "shared_preferences",
                0,
                "vertical_key",
                G1_2.G
        );
        fragment.refreshPreview();
        StepUtils.onSettingsChanged(fragment.getActivity());
    }

    private void onClickText() {
        G1_2.D_3 = fragment.binding.textOption.isChecked();
        PreferencesHelper.putBoolean(
                fragment.requireActivity(),
                   "shared_preferences",
                0,
                "text_in_widget_key",
                   G1_2.D_3
        );
        fragment.refreshPreview();
        StepUtils.onSettingsChanged(fragment.getActivity());
    }

    private void onClickIcon() {
        G1_2.E = fragment.binding.iconOption.isChecked();
        PreferencesHelper.putBoolean(
                fragment.requireActivity(),
                    "shared_preferences",
                0,
                "icon_in_widget_key",
                G1_2.E
        );
        fragment.refreshPreview();
        StepUtils.onSettingsChanged(fragment.getActivity());
    }
}
