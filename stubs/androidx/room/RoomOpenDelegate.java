// Stand-in for the Room runtime's open delegate (androidx.room.RoomOpenDelegate): the schema's
// version and identity hashes, and the steps RoomDatabase runs to create, rebuild, validate and
// open the database. ValidationResult is its nested class, as in the library.
package androidx.room;

import androidx.sqlite.SQLiteConnection;

public abstract class RoomOpenDelegate {
    public final int version;
    public final String identityHash;
    public final String legacyIdentityHash;

    public RoomOpenDelegate(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    /** Creates every table and writes the identity row. */
    public abstract void createAllTables(SQLiteConnection connection);

    /** Drops every table. */
    public abstract void dropAllTables(SQLiteConnection connection);

    /** Runs after the tables of a new file were created. */
    public abstract void onCreate(SQLiteConnection connection);

    /** Runs on every open, after the identity check. */
    public abstract void onOpen(SQLiteConnection connection);

    /** Runs after a file without an identity row was validated. */
    public abstract void onPostMigrate(SQLiteConnection connection);

    /** Runs before migrations. */
    public abstract void onPreMigrate(SQLiteConnection connection);

    /** Compares the tables found in the file with the expected ones. */
    public abstract ValidationResult onValidateSchema(SQLiteConnection connection);

    // RoomOpenDelegate.ValidationResult: whether a schema check passed, with the expected/found
    // message when it did not.
    public static final class ValidationResult {
        public final String expectedFoundMsg;
        public final boolean isValid;

        public ValidationResult(String expectedFoundMsg, boolean isValid) {
            this.expectedFoundMsg = expectedFoundMsg;
            this.isValid = isValid;
        }
    }
}
