/*
 * Drives the Profile tab of MainActivity under Robolectric and checks how its settings fields load
 * stored values, reject or clamp typed input, suggest a stride from the height, and persist edits
 * only when the user leaves the tab. Each test opens the activity, taps the fourth navigation
 * child and works on the fragment's binding; tapping the first tab stands for leaving. Text is
 * read straight from the EditText, and the label, helper and error lines are read by child index,
 * so the checks depend on that child order inside TextInputLayout.
 */
package app.colorpicker;

import android.Manifest;
import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galberio.stepcounter.AppState;
import com.galberio.stepcounter.CounterService;
import com.galberio.stepcounter.R;
import com.galberio.stepcounter.ui.MainActivity;
import com.google.android.gms.internal.measurement.N1_2;
import com.google.android.material.textfield.TextInputLayout;

import databinding.layouts.SettingsLayoutBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    /**
     * Same preference file the app reads; values written here with commit() before openProfile are
     * what the fields show at start.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("shared_preferences", 0);
    private MainActivity activity;

    @Before
    public void setUp() {
        // Runs before every test, ahead of any activity being built; the tests below also set
        // static flags such as CounterService.running.
        AppState.reset();
    }

    /** Starts the app and taps the Profile tab of the bottom navigation. */
    private ProfileFragment openProfile() {
        // setup() takes the activity through create, start and resume, so the fragments array is
        // filled before a tab is tapped.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(3);
        // The cast holds only while index 3 of fragments is the Profile fragment, matching the tab
        // tapped just above.
        return (ProfileFragment) activity.fragments[3];
    }

    private void tab(int position) {
        ((ViewGroup) activity.bottomNavigation).getChildAt(position).performClick();
        // The tab click posts the fragment switch to the main looper; idling runs it, so the
        // binding exists on open and the save has happened on leave.
        shadowOf(getMainLooper()).idle();
    }

    private static String text(TextInputLayout field) {
        return field.getEditText().getText().toString();
    }

    /** The label (0), helper (2) or error (3) line of a field, null while hidden. */
    private static String shown(TextInputLayout field, int line) {
        TextView view = (TextView) field.getChildAt(line);
        // Returning null for a hidden line lets the tests tell a cleared error apart from one
        // still on screen with stale text.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    @Test
    public void leavingTheTabSavesTheEditAndTellsTheCounter() {
        // Stored before opening, so the height field starts filled; 180f is shown as "180.0", the
        // float's own string form.
        prefs.edit().putFloat("height", 180f).commit();
        // The permission plus CounterService.running set below are the conditions under which
        // leaving is expected to notify the counter service.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        ProfileFragment fragment = openProfile();
        SettingsLayoutBinding binding = fragment.binding;
        // bodyHeightInput holds the height (AppSettings.height, saved as "height").
        assertEquals("180.0", text(binding.bodyHeightInput));
        assertEquals(activity.getString(R.string.height), shown(binding.bodyHeightInput, 0));
        // No goal was stored, so "10000" is the value the field starts with.
        assertEquals("10000", text(binding.goalInput));
        CounterService.running = true;

        // "8000.5" is saved as 8000f: the fractional part is dropped before the goal is written.
        binding.goalInput.getEditText().setText("8000.5");
        tab(0);

        assertEquals(8000f, prefs.getFloat("goal", 0), 0f);
        // The untouched height keeps its stored 180f.
        assertEquals(180f, prefs.getFloat("height", 0), 0f);
        assertEquals("ACTION_SETTINGS_CHANGED", shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void fieldsShowErrorsClampValuesAndSuggestTheStride() {
        SettingsLayoutBinding binding = openProfile().binding;

        binding.goalInput.getEditText().setText("");
        assertEquals(activity.getString(R.string.empty_goal), shown(binding.goalInput, 3));
        binding.goalInput.getEditText().setText("9000");
        // A valid value hides the error line again, so shown() returns null.
        assertNull(shown(binding.goalInput, 3));

        // This field is locked for typing by touch (see the last test), but setText still reaches
        // it; 5000 is cut to 1000.
        binding.activityThresholdInput.getEditText().setText("5000");
        assertEquals("1000", text(binding.activityThresholdInput));
        // A number too large for an int is cut to the same 1000 rather than failing.
        binding.activityThresholdInput.getEditText().setText("99999999999");
        assertEquals("1000", text(binding.activityThresholdInput));
        binding.updateFrequencyInput.getEditText().setText("99999999999");
        assertEquals("1000", text(binding.updateFrequencyInput));
        // Zero is not accepted: the text is emptied and the error line begins with the empty-value
        // message.
        binding.updateFrequencyInput.getEditText().setText("0");
        assertEquals("", text(binding.updateFrequencyInput));
        assertTrue(shown(binding.updateFrequencyInput, 3).startsWith(activity.getString(R.string.empty_update_frequency)));
        // A lone "." is cleared too.
        binding.weightInput.getEditText().setText(".");
        assertEquals("", text(binding.weightInput));

        // strideLengthInput holds the stride; its helper suggests 0.414 of the height.
        binding.strideLengthInput.getEditText().setText("");
        binding.bodyHeightInput.getEditText().setText("180");
        // The expected text is built with the same float arithmetic (about 74.52 cm for 180), so
        // its decimal form matches whatever the fragment prints.
        assertEquals(activity.getString(R.string.stride_fit_empty_height) + 180 * 0.414f + " cm)", shown(binding.strideLengthInput, 2));
        binding.bodyHeightInput.getEditText().setText("");
        // With no height the helper disappears and the stride field shows an error asking for one
        // instead.
        assertEquals(activity.getString(R.string.calculate_stride_text), shown(binding.strideLengthInput, 3));
        assertNull(shown(binding.strideLengthInput, 2));
    }

    @Test
    public void unchangedFieldsWriteNothingAndLockedFieldsTakeNoTyping() {
        ProfileFragment fragment = openProfile();
        CounterService.running = true;
        // Leaving without any edit must write nothing and start no service, even though
        // CounterService.running is true.
        tab(0);
        assertFalse(prefs.contains("goal"));
        assertNull(shadowOf(app).getNextStartedService());

        TextInputLayout threshold = fragment.binding.activityThresholdInput;
        assertFalse(threshold.getEditText().isFocusable());
        // The locked field is drawn at half opacity and cannot take focus; a tap only shows the
        // premium toast.
        assertEquals(0.5f, threshold.getAlpha(), 0f);
        threshold.getEditText().performClick();
        assertEquals(activity.getString(R.string.premium_only), ShadowToast.getTextOfLatestToast());

        fragment.binding.sensorButton.performClick();
        assertEquals(View.VISIBLE, fragment.binding.sensorSection.getVisibility());
        // Opening the sensor section is remembered under "show_advanced_config_key".
        assertTrue(prefs.getBoolean("show_advanced_config_key", false));

        N1_2.u(app, true);
        // After N1_2.u(app, true) a freshly opened activity shows the field focusable at full
        // opacity; the earlier fragment is not checked again.
        TextInputLayout unlocked = openProfile().binding.activityThresholdInput;
        assertTrue(unlocked.getEditText().isFocusable());
        assertEquals(1f, unlocked.getAlpha(), 0f);
    }
}
