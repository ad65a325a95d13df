// Stand-in for AndroidX ChangeBounds (androidx.transition.ChangeBounds), on android.transition.
package transition;

public class ChangeBounds extends android.transition.ChangeBounds {
}
