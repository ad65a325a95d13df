/*
 * Checks ThemeUtils.wrapWithTheme, which wraps a context for a materialThemeOverlay attribute, and
 * tells which style won by reading windowIsFloating from the result.
 */
package app.theme;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.galberio.stepcounter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.appcompat.view.ContextThemeWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ThemeUtilsTest {

    private static boolean floating(Context context) {
        TypedValue value = new TypedValue();
        // Resolved with references followed; a non-zero data value means the theme floats.
        context.getTheme().resolveAttribute(android.R.attr.windowIsFloating, value, true);
        return value.data != 0;
    }

    @Test
    public void wrapsWithTheOverlayTheAttributesName() {
        Application app = RuntimeEnvironment.getApplication();
        // With no overlay attribute, the same context comes back.
        assertSame(app, ThemeUtils.wrapWithTheme(app, Robolectric.buildAttributeSet().build(), 0, 0));

        AttributeSet overlay = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/AppDialog").build();
        Context wrapped = ThemeUtils.wrapWithTheme(app, overlay, 0, 0);
        // The wrapper holds the overlay style: AppDialog floats while the plain app theme does
        // not.
        assertEquals(R.style.AppDialog, ((ContextThemeWrapper) wrapped).themeResId);
        assertTrue(floating(wrapped));
        assertFalse(floating(app));
        // Already wrapped with the same overlay: left as it is.
        assertSame(wrapped, ThemeUtils.wrapWithTheme(wrapped, overlay, 0, 0));

        // android:theme goes on top of the overlay.
        AttributeSet withTheme = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/AppDialog")
                .addAttribute(android.R.attr.theme, "@style/FullScreenDialog").build();
        // FullScreenDialog is applied after AppDialog and turns floating off.
        assertFalse(floating(ThemeUtils.wrapWithTheme(app, withTheme, 0, 0)));
    }
}
