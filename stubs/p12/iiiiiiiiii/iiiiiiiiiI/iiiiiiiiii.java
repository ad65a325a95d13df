// Stand-in for a call whose purpose the code does not show (the first call in MainActivity.onCreate,
// taking the activity, its result unused); it does nothing.
package p12.iiiiiiiiii.iiiiiiiiiI;

import android.app.Activity;

public class iiiiiiiiii {
    public static void iiiiiiiiii(Activity activity) {
    }
}
