// Stand-in for AndroidX AppCompat's context-available listener, added by the activity's constructor;
// the stand-in activity has nothing to set up, so it does nothing.
package e;

import compat.HostActivity;

public final class h_2 {

    public h_2(HostActivity activity) {
    }
}
