// Stand-in for Play in-app review's error texts for ReviewErrorCode (in com.google.android.play.core.review.model; the
// real class name is obfuscated, ReviewErrors says what it is): message and name by code.
package com.google.android.play.core.review.model;

import java.util.HashMap;

public final class ReviewErrors {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> names = new HashMap<>();

    static {
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        names.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
