// Stand-in for the Room runtime's open delegate (androidx.room.RoomOpenDelegate): the schema's
// version and identity hashes, and the steps persistence.BaseDatabase runs to create, rebuild,
// validate and open the database.
package androidx.emoji2.text;

import sqlite.DbConnection;
import validation.ValidationResult;

public abstract class f {
    public final int version;
    public final String identityHash;
    public final String legacyIdentityHash;

    public f(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    /** Creates every table and writes the identity row. */
    public abstract void a(DbConnection connection);

    /** Drops every table. */
    public abstract void c(DbConnection connection);

    /** Runs after the tables of a new file were created. */
    public abstract void s(DbConnection connection);

    /** Runs on every open, after the identity check. */
    public abstract void t(DbConnection connection);

    /** Runs after a file without an identity row was validated. */
    public abstract void u(DbConnection connection);

    /** Runs before migrations. */
    public abstract void v(DbConnection connection);

    /** Compares the tables found in the file with the expected ones. */
    public abstract ValidationResult w(DbConnection connection);
}
