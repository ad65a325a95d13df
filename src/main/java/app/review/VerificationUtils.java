/*
 * Holds one static PlayCoreLogger, created once with a fixed tag.
 */
package app.review;

import com.google.android.play.core.review.internal.PlayCoreLogger;

public abstract class VerificationUtils {
    public static final PlayCoreLogger LOGGER = new PlayCoreLogger("PhoneskyVerificationUtils");
}
