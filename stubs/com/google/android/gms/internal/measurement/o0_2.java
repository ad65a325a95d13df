// Stand-in for Firebase Analytics' measurement core: runs each operation at once; logged events are kept in
// `events` (readable by tests) while collection is on.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

public final class o0_2 {
    public boolean collectionEnabled = true;
    public final ArrayList<j0_2> events = new ArrayList<>();

    public void a(j0_2 operation) {
        operation.run();
    }
}
