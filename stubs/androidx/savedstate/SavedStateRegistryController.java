// Stand-in for AndroidX SavedStateRegistryController (androidx.savedstate.SavedStateRegistryController):
// holds the activity's SavedStateRegistry.
package androidx.savedstate;

public final class SavedStateRegistryController {
    public final Object savedStateRegistry = new SavedStateRegistry();
}
