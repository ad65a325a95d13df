// Stand-in for Firebase Crashlytics' set-custom-key task (kind 1): puts a key and value into the core's keys. (In the
// library it is a lambda in CrashlyticsCore; SetCustomKeyTask says what it is.)
package com.google.firebase.crashlytics.internal.common;

public final class SetCustomKeyTask implements Runnable {
    private final CrashlyticsCore core;
    private final String key;
    private final String value;

    public SetCustomKeyTask(CrashlyticsCore core, String key, String value, int kind) {
        this.core = core;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        // Keys aren't capped or truncated here, unlike in the library.
        if (core.collectionEnabled) core.customKeys.put(key, value);
    }
}
