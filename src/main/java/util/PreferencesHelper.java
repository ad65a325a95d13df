/*
 * Appends tag to message; a null tag appends the text "null".
 */
package util;

public class PreferencesHelper {
    /** The data-binding "tag is invalid" message followed by the tag received. */
    public static String withTag(Object tag, String message) {
        return message + tag;
    }
}
