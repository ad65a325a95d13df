// Stand-in for AndroidX TransitionSet (androidx.transition.TransitionSet), on android.transition:
// J is addTransition, n is addTarget(Class).
package transition;

import android.transition.Transition;

public class TransitionSet extends android.transition.TransitionSet {

    public TransitionSet J(Transition transition) {
        addTransition(transition);
        return this;
    }

    public TransitionSet n(Class targetType) {
        addTarget(targetType);
        return this;
    }
}
