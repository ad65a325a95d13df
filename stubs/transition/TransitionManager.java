// Stand-in for AndroidX TransitionManager (androidx.transition.TransitionManager), on android.transition:
// a is beginDelayedTransition.
package transition;

import android.transition.Transition;
import android.view.ViewGroup;

public class TransitionManager extends android.transition.TransitionManager {

    public static void a(ViewGroup sceneRoot, Transition transition) {
        beginDelayedTransition(sceneRoot, transition);
    }
}
