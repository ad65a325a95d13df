// Stand-in for AndroidX SQLite's connection (androidx.sqlite.SQLiteConnection), on an
// android.database.sqlite.SQLiteDatabase.
package androidx.sqlite;

import android.database.sqlite.SQLiteDatabase;

public final class SQLiteConnection {
    private final SQLiteDatabase db;

    public SQLiteConnection(SQLiteDatabase db) {
        this.db = db;
    }

    public SQLiteStatement prepare(String sql) {
        return new SQLiteStatement(db, sql);
    }

    /** Runs one statement that returns no rows. */
    public void execSQL(String sql) {
        db.execSQL(sql);
    }
}
