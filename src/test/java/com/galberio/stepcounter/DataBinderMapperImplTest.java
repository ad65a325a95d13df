/*
 * Inflates each of the app's data-binding layouts through DataBindingUtil, which dispatches to the
 * app's DataBinderMapperImpl. It checks the binding class each layout yields and that every view
 * field on that binding was filled. It also checks the mapper's errors for a view without a tag or
 * with another layout's tag. Finally, it checks how the SegmentedButton in the modules layout
 * passes clicks to its two listeners and blocks the widget click while it is locked and the full
 * version is off. AppState.reset before each test clears the full-version flag.
 */
package com.galberio.stepcounter;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.internal.measurement.N1_2;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

/** The app's binding mapper, reached through DataBindingUtil, and the SegmentedButtons of the modules layout. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppState.reset();
    }

    private ViewDataBinding inflate(int layout) {
        // No binding component is passed. A layout the mapper does not know yields null, as
        // R.layout.screen shows below.
        return DataBindingUtil.inflate(LayoutInflater.from(app), layout, null, false, null);
    }

    @Test
    public void eachKnownLayoutGivesItsBinding() throws IllegalAccessException {
        // The two arrays are paired by index: each layout with the simple name of its binding
        // class, minus the Binding suffix.
        int[] layouts = {R.layout.bottom_sheet_welcome, R.layout.calories_dialog, R.layout.cookies_dialog,
                R.layout.distance_dialog, R.layout.fragment_color_picker, R.layout.fragment_config, R.layout.fragment_modules,
                R.layout.fragment_more, R.layout.fragment_purchase, R.layout.progress_fragment,
                R.layout.fragment_welcome_add_widget, R.layout.fragment_welcome_config, R.layout.fragment_welcome_permission,
                R.layout.fragment_welcome_permissions2, R.layout.widget, R.layout.goal_dialog};
        String[] bindings = {"TabsPager", "ChipField", "ThreeField", "TwoField", "SeekBarPanel", "ScrollForm", "ScrollCards",
                "ChipDetail", "Purchase", "Today", "WelcomeAddWidget", "WelcomeConfig", "WelcomePermission",
                "WelcomePermissions2", "ChipPanel", "SimpleRow"};
        for (int i = 0; i < layouts.length; i++) {
            ViewDataBinding binding = inflate(layouts[i]);
            assertEquals(bindings[i] + "Binding", binding.getClass().getSimpleName());
            // Every view the binding names was found in its layout.
            for (Field field : binding.getClass().getFields()) {
                // Only public fields of a View type are checked, so fields that hold other values
                // are skipped.
                if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(bindings[i] + "." + field.getName(), field.get(binding));
                }
            }
        }
        assertNull(inflate(R.layout.screen));

        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(app);
        // Calling the mapper directly with an untagged view throws a RuntimeException with this
        // exact message.
        assertEquals("view must have a tag",
                assertThrows(RuntimeException.class, () -> mapper.getDataBinder(view, R.layout.goal_dialog)).getMessage());
        // A tag naming another layout makes the mapper throw an IllegalArgumentException that
        // names the expected layout and the tag received.
        view.setTag("layout/other_0");
        assertEquals("The tag for goal_dialog is invalid. Received: layout/other_0",
                assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(view, R.layout.goal_dialog)).getMessage());
    }

    @Test
    public void segmentedButtonAttachesListenersAndLocksWithoutFullVersion() {
        View modules = inflate(R.layout.fragment_modules).mRoot;
        SegmentedButton segments = modules.findViewById(R.id.segmented_module_1);
        AtomicInteger clicks = new AtomicInteger();
        segments.setOnAppClickedListener(v -> clicks.incrementAndGet());
        segments.setOnWidgetClickedListener(v -> clicks.incrementAndGet());
        // Each segment's click reaches its own listener, so the count becomes 2.
        segments.findViewById(R.id.segment_app).performClick();
        segments.findViewById(R.id.segment_widget).performClick();
        assertEquals(2, clicks.get());

        // The tag is set before the widget listener is attached again. The click then only shows
        // the upgrade toast, and the count stays at 2.
        segments.setTag("locked");
        segments.setOnWidgetClickedListener(v -> clicks.incrementAndGet());
        segments.findViewById(R.id.segment_widget).performClick();
        assertEquals(2, clicks.get());
        assertEquals("Please upgrade to the full version", ShadowToast.getTextOfLatestToast());

        // After N1_2.u(app, true), attaching the listener again lets the widget click through, and
        // the count becomes 3.
        N1_2.u(app, true);
        segments.setOnWidgetClickedListener(v -> clicks.incrementAndGet());
        segments.findViewById(R.id.segment_widget).performClick();
        assertEquals(3, clicks.get());
    }
}
