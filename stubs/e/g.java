// Stand-in for AndroidX AppCompat's saved-state provider ("androidx:appcompat"), registered by the
// activity's constructor; the stand-in activity saves no state, so it does nothing.
package e;

import compat.HostActivity;

public final class g {

    public g(HostActivity activity) {
    }
}
