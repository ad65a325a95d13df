// Stand-in for AndroidX SavedStateRegistry (androidx.savedstate.SavedStateRegistry): the stand-in
// activity saves no state, so registered providers are not kept.
package androidx.savedstate;

import androidx.appcompat.app.AppCompatActivity;

public final class SavedStateRegistry {

    /**
     * AndroidX's registry rejects a key that is already registered; this one accepts duplicates.
     */
    public void registerSavedStateProvider(String key, Object provider) {
    }

    /**
     * Stand-in for AndroidX AppCompat's saved-state provider ("androidx:appcompat"), a
     * SavedStateRegistry.SavedStateProvider registered by the activity's constructor; the stand-in
     * activity saves no state, so it does nothing.
     */
    public static final class SavedStateProvider {

        public SavedStateProvider(AppCompatActivity activity) {
        }
    }
}
