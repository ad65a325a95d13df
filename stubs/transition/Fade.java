// Stand-in for AndroidX Fade (androidx.transition.Fade), on android.transition.
package transition;

public class Fade extends android.transition.Fade {
}
