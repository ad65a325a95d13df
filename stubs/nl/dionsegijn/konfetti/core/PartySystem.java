// Stand-in for Konfetti (PartySystem): a party and when it started.
package nl.dionsegijn.konfetti.core;

import android.os.SystemClock;

public final class PartySystem {
    public final Party party;
    public final long createdAt = SystemClock.uptimeMillis();

    public PartySystem(Party party) {
        this.party = party;
    }
}
