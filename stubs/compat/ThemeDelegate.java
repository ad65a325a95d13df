// Stand-in for AndroidX AppCompatDelegate (androidx.appcompat.app.AppCompatDelegate): the default night
// mode and the set of live delegates (weak references). The stand-in activity (HostActivity) reads
// nightMode itself when it is attached, so no delegate is ever registered.
package compat;

import androidx.collection.ArraySet;

public abstract class ThemeDelegate {

    /** sDefaultNightMode; 2 is MODE_NIGHT_YES, -100 MODE_NIGHT_UNSPECIFIED. */
    public static int nightMode = -100;
    public static final Object lock = new Object();
    public static final ArraySet delegates = new ArraySet();
}
