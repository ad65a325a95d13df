// Stand-in for a library start-up call (AppInitializer.initialize) whose purpose the code does not
// show: it does nothing.
package appinit;

import android.content.Context;

public class AppInitializer {
    public static void initialize(Context ctx) {
    }
}
