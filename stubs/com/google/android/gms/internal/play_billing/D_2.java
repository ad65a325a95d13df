// Stand-in for Play Billing's immutable list (ImmutableList.copyOf).
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class D_2 {
    public static List l(Collection items) {
        return Collections.unmodifiableList(new ArrayList(items));
    }
}
