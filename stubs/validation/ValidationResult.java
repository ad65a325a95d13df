// Stand-in for the Room runtime's RoomOpenDelegate.ValidationResult (androidx.room): whether a
// schema check passed, with the expected/found message when it did not.
package validation;

public final class ValidationResult {
    public final String expectedFoundMsg;
    public final boolean isValid;

    public ValidationResult(String expectedFoundMsg, boolean isValid) {
        this.expectedFoundMsg = expectedFoundMsg;
        this.isValid = isValid;
    }
}
