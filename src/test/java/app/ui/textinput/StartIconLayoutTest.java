/*
 * Tests the StartIconLayout row that sits before a TextInputLayout's EditText, and the watcher
 * that adjusts the EditText's minimum height as lines change. The first test reaches a real field
 * on the profile fragment and switches the row's icon and prefix. The second builds a bare
 * TextInputLayout, measures and lays it out 400 px wide, then edits the text.
 */
package app.ui.textinput;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.colorpicker.ProfileFragment;

import com.galberio.stepcounter.AppState;
import com.galberio.stepcounter.R;
import com.galberio.stepcounter.ui.MainActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** StartIconLayout and LineCountWatcher inside TextInputLayout. */
@RunWith(RobolectricTestRunner.class)
public class StartIconLayoutTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppState.reset();
    }

    @Test
    public void profileLockedFieldShowsTheStartIcon() {
        app.getSharedPreferences("shared_preferences", 0).edit().putInt("last_app_version_code", 1).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        TextInputLayout field = ((ProfileFragment) activity.fragments[3]).binding.activityThresholdInput;
        EditText edit = field.getEditText();
        // The row is the first child of the EditText's parent.
        StartIconLayout row = (StartIconLayout) ((ViewGroup) edit.getParent()).getChildAt(0);
        // The padding expected at the end of the prefix text.
        int gap = app.getResources().getDimensionPixelSize(R.dimen.prefix_text_padding);

        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(View.VISIBLE, row.startIconView.getVisibility());
        assertNotNull(row.startIconView.getDrawable());
        assertEquals(View.GONE, row.prefixTextView.getVisibility());
        // With an icon, the prefix starts flush and ends with the gap.
        assertEquals(0, row.prefixTextView.getPaddingStart());
        assertEquals(gap, row.prefixTextView.getPaddingEnd());

        // None hides the icon and the row, and clears the icon's listeners and description.
        row.startIconView.setOnClickListener(v -> { });
        // Listener and description are set first, so the checks below show that removing the icon
        // clears them.
        row.startIconView.setContentDescription("guide");
        field.setStartIconDrawable(null);
        assertEquals(View.GONE, row.startIconView.getVisibility());
        assertEquals(View.GONE, row.getVisibility());
        assertFalse(row.startIconView.hasOnClickListeners());
        assertNull(row.startIconView.getContentDescription());
        // Without the icon, the prefix's start padding matches the EditText's, so prefix and text
        // line up.
        assertEquals(edit.getPaddingStart(), row.prefixTextView.getPaddingStart());

        // A prefix keeps the row shown on its own, unless the hint is suppressed.
        row.prefixText = "#";
        // The prefix is set on the field directly, so visibility is recomputed by hand.
        row.updateVisibility();
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(View.VISIBLE, row.prefixTextView.getVisibility());
        row.hintSuppressed = true;
        row.updateVisibility();
        assertEquals(View.GONE, row.getVisibility());
    }

    @Test
    public void lineCountWatcherRestoresTheMinimumHeight() {
        TextInputLayout field = new TextInputLayout(app, null);
        EditText edit = new EditText(app);
        edit.setMinimumHeight(10);
        field.addView(edit);
        // Measured and laid out first so the watcher runs against a view that has a size.
        field.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        field.layout(0, 0, 400, field.getMeasuredHeight());
        edit.setText("1\n2\n3");
        edit.setMinimumHeight(300);
        edit.getText().append("\n4");
        // A minimum set by hand while the text has several lines is kept when another line is
        // added.
        assertEquals(300, edit.getMinimumHeight());
        edit.setText("1");
        // Back to one line, the minimum returns to 10, the value held before the text grew, not
        // the later 300.
        assertEquals(10, edit.getMinimumHeight());
    }
}
