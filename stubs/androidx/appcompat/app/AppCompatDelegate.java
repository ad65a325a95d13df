// Stand-in for AndroidX AppCompatDelegate (androidx.appcompat.app.AppCompatDelegate): the default night
// mode and the set of live delegates (weak references). The stand-in activity (AppCompatActivity) reads
// sDefaultNightMode itself when it is attached, so no delegate is ever registered.
package androidx.appcompat.app;

import androidx.collection.ArraySet;

public abstract class AppCompatDelegate {

    /** 2 is MODE_NIGHT_YES, -100 MODE_NIGHT_UNSPECIFIED. */
    public static int sDefaultNightMode = -100;
    public static final Object sActivityDelegatesLock = new Object();
    public static final ArraySet sActivityDelegates = new ArraySet();
}
