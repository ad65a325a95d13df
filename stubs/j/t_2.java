// Stand-in for AndroidX SavedStateRegistry (androidx.savedstate.SavedStateRegistry): the stand-in
// activity saves no state, so registered providers are not kept.
package j;

public final class t_2 {

    /** registerSavedStateProvider(key, provider). */
    public void e(String key, Object provider) {
    }
}
