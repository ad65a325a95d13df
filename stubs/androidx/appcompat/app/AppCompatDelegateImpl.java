// Stand-in for AndroidX AppCompatDelegateImpl (androidx.appcompat.app.AppCompatDelegateImpl): none is
// ever created, since the stand-in activity applies the night mode itself when attached.
package androidx.appcompat.app;

public class AppCompatDelegateImpl extends AppCompatDelegate {

    /** applyDayNight: nothing to apply; the activity does it when attached. */
    public boolean applyNightMode(boolean allowRecreation, boolean isLocalChange) {
        return false;
    }
}
