package app.review;

import logging.Logger;

/**
 * Holds only the shared logger used for verification messages.
 */
public abstract class VerificationUtils {
    public static final Logger LOGGER = new Logger("PhoneskyVerificationUtils");
}
