/*
 * Builds the launcher activity and drains the main looper so that posted dialogs exist too. It
 * then takes every root view from WindowManagerGlobal: start() writes one numbered PNG per root,
 * and printTexts dumps that root's visible texts depth first.
 */
package com.galberio.stepcounter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.galberio.stepcounter.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way the launcher does, with Robolectric as the Android host and fresh app data:
 * CustomApplication (from the manifest), then the launcher activity MainActivity. Lets the main looper run,
 * writes a PNG of every window on screen to target/screens/ and prints the texts shown in each.
 * Run with: mvn -B test -Dtest=StartApp (the test run leaves it out: its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Work posted during startup, such as showing a dialog, only runs here, so without this
        // call those windows would be missing from the list below.
        shadowOf(getMainLooper()).idle();
        File dir = new File("target/screens");
        dir.mkdirs();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        int i = 0;
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            // Files are numbered in the window manager's order, so the first root becomes
            // window0.png.
            File png = new File(dir, "window" + (i++) + ".png");
            // createBitmap rejects a zero width or height, so a root that was never laid out still
            // gets a 1×1 bitmap instead of failing the run.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== " + name + " -> " + png);
            printTexts(root);
        }
    }

    private static void printTexts(View view) {
        // Returning here skips the whole subtree, so a VISIBLE child inside a GONE or INVISIBLE
        // parent is not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int c = 0; c < group.getChildCount(); c++) {
                printTexts(group.getChildAt(c));
            }
        }
    }
}
