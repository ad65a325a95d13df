// Stand-in for the Play Core review client's binder-death notice to the connection's owner
// (BinderDeathNotifier.onBinderDied; the real owner type's name is obfuscated). The client never registers an owner
// (it holds null), so it does nothing.
package com.google.android.play.core.review.internal;

public class BinderDeathNotifier {
    public static void onBinderDied(Object owner) {
    }
}
