// Stand-in for the Room runtime's RoomDatabase (androidx.room.RoomDatabase), on
// android.database.sqlite.SQLiteOpenHelper: open(...) runs the open delegate's steps. A new file
// gets its tables and identity row; a file of another version is dropped and re-created (no
// migrations exist); every open checks the identity row, or validates a file without one, and then
// runs the delegate's open step. Constructing a database does no I/O.
package androidx.room;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class RoomDatabase {
    private InvalidationTracker invalidationTracker;
    private SQLiteOpenHelper helper;

    public abstract InvalidationTracker createInvalidationTracker();

    /** The open delegate; null for a database without a file. */
    public RoomOpenDelegate createOpenDelegate() {
        return null;
    }

    public List createAutoMigrations(LinkedHashMap specs) {
        return new ArrayList();
    }

    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    public Map getRequiredTypeConverters() {
        return new HashMap();
    }

    public InvalidationTracker getInvalidationTracker() {
        return invalidationTracker;
    }

    /** Sets up the file called name; it is created or opened on the first getConnection(). */
    public void open(Context context, String name) {
        invalidationTracker = createInvalidationTracker();
        RoomOpenDelegate delegate = createOpenDelegate();
        if (delegate == null) {
            return;
        }
        helper = new SQLiteOpenHelper(context, name, null, delegate.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                SQLiteConnection connection = new SQLiteConnection(db);
                delegate.createAllTables(connection);
                delegate.onCreate(connection);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteConnection connection = new SQLiteConnection(db);
                // Drops and re-creates on any version change, while Room runs migrations and
                // throws when none apply unless destructive fallback is enabled.
                delegate.dropAllTables(connection);
                delegate.createAllTables(connection);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                onUpgrade(db, oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                SQLiteConnection connection = new SQLiteConnection(db);
                checkIdentity(connection, delegate);
                delegate.onOpen(connection);
            }
        };
    }

    public SQLiteConnection getConnection() {
        return new SQLiteConnection(helper.getWritableDatabase());
    }

    private static void checkIdentity(SQLiteConnection connection, RoomOpenDelegate delegate) {
        SQLiteStatement statement = connection.prepare("SELECT 1 FROM sqlite_master WHERE type = ? AND name = ?");
        statement.bindText(1, "table");
        statement.bindText(2, "room_master_table");
        boolean hasIdentity = statement.step();
        statement.close();
        if (hasIdentity) {
            statement = connection.prepare("SELECT identity_hash FROM room_master_table WHERE id = ? LIMIT 1");
            statement.bindLong(1, 42);
            String hash = statement.step() ? statement.getText(0) : null;
            statement.close();
            if (!delegate.identityHash.equals(hash) && !delegate.legacyIdentityHash.equals(hash)) {
                throw new IllegalStateException("The database file has another schema: expected identity hash "
                        + delegate.identityHash + ", found " + hash);
            }
            return;
        }
        RoomOpenDelegate.ValidationResult result = delegate.onValidateSchema(connection);
        if (!result.isValid) {
            throw new IllegalStateException("The database file has an invalid schema: " + result.expectedFoundMsg);
        }
        delegate.onPostMigrate(connection);
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        statement = connection.prepare("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)");
        statement.bindLong(1, 42);
        statement.bindText(2, delegate.identityHash);
        statement.step();
        statement.close();
    }
}
