// Stand-in for Konfetti (PartySystem): a party and when it started.
package X3;

import android.os.SystemClock;

public final class c {
    public final b_2 party;
    public final long createdAt = SystemClock.uptimeMillis();

    public c(b_2 party) {
        this.party = party;
    }
}
