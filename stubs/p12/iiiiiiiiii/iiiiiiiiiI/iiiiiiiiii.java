// Stand-in for a hook a packaging tool puts first in MainActivity.onCreate; no app behaviour depends
// on it, so it does nothing.
package p12.iiiiiiiiii.iiiiiiiiiI;

import android.app.Activity;

public class iiiiiiiiii {
    public static void iiiiiiiiii(Activity activity) {
    }
}
