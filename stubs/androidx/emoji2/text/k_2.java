// Stand-in for Firebase Crashlytics' set-custom-key task (kind 1): puts a key and value into the core's keys.
package androidx.emoji2.text;

import w2.r_2;

public final class k_2 implements Runnable {
    private final r_2 core;
    private final String key;
    private final String value;

    public k_2(r_2 core, String key, String value, int kind) {
        this.core = core;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        if (core.collectionEnabled) core.customKeys.put(key, value);
    }
}
