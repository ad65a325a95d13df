// Stand-in for the Room runtime's open delegate (androidx.room.RoomOpenDelegate): the schema's
// version and identity hashes, and the steps persistence.BaseDatabase runs to create, rebuild,
// validate and open the database.
package androidx.room;

import sqlite.DbConnection;
import validation.ValidationResult;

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
    public abstract void createAllTables(DbConnection connection);

    /** Drops every table. */
    public abstract void dropAllTables(DbConnection connection);

    /** Runs after the tables of a new file were created. */
    public abstract void onCreate(DbConnection connection);

    /** Runs on every open, after the identity check. */
    public abstract void onOpen(DbConnection connection);

    /** Runs after a file without an identity row was validated. */
    public abstract void onPostMigrate(DbConnection connection);

    /** Runs before migrations. */
    public abstract void onPreMigrate(DbConnection connection);

    /** Compares the tables found in the file with the expected ones. */
    public abstract ValidationResult onValidateSchema(DbConnection connection);
}
