// Stand-in for AndroidX SQLite's connection (androidx.sqlite.SQLiteConnection), on an
// android.database.sqlite.SQLiteDatabase.
package sqlite;

import android.database.sqlite.SQLiteDatabase;

public final class DbConnection {
    private final SQLiteDatabase db;

    public DbConnection(SQLiteDatabase db) {
        this.db = db;
    }

    public DbStatement prepare(String sql) {
        return new DbStatement(db, sql);
    }

    /** Runs one statement that returns no rows. */
    public void execSQL(String sql) {
        db.execSQL(sql);
    }
}
