/*
 * Checks how LineHeightTextView.resolveDimensionPixelSize picks a pixel size from two typed-array
 * indexes, first for a plain pixel value and then for a theme attribute reference that the array
 * leaves unresolved.
 */
package ui.text;

import android.app.Application;
import android.content.res.TypedArray;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LineHeightTextViewTest {

    @Test
    public void readsTheFirstLineHeightFound() {
        Application app = RuntimeEnvironment.getApplication();
        TypedArray appearance = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.lineHeight, "20px").build(), R.styleable.MaterialTextAppearance);
        // 20px means 20 pixels at any density. The pairs (2, 4) and (4, 2) both give 20 while (0,
        // 4) gives -1, so the test expects the lineHeight value at index 2 and both indexes to be
        // tried in either order.
        assertEquals(20, LineHeightTextView.resolveDimensionPixelSize(app, appearance, 2, 4));
        assertEquals(20, LineHeightTextView.resolveDimensionPixelSize(app, appearance, 4, 2));
        assertEquals(-1, LineHeightTextView.resolveDimensionPixelSize(app, appearance, 0, 4));
        appearance.recycle();

        // A theme attribute is looked up in the context's theme.
        appearance = app.getResources().obtainAttributes(Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.lineHeight, "?android:attr/listPreferredItemHeight").build(), R.styleable.MaterialTextAppearance);
        // Resources.obtainAttributes applies no theme, so the array keeps the attribute reference.
        // The expected pixels are resolved from the app theme here rather than fixed, so the test
        // holds for whatever height that theme gives.
        TypedValue themed = new TypedValue();
        app.getTheme().resolveAttribute(android.R.attr.listPreferredItemHeight, themed, true);
        int expected = TypedValue.complexToDimensionPixelSize(themed.data, app.getResources().getDisplayMetrics());
        assertEquals(expected, LineHeightTextView.resolveDimensionPixelSize(app, appearance, 2, 4));
        appearance.recycle();
    }
}
