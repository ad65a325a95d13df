// Stand-in for AndroidX SQLite's statement (androidx.sqlite.SQLiteStatement), on
// android.database.sqlite: SELECT and PRAGMA statements read through a cursor, the others run
// with execSQL. Bind indices start at 1.
package androidx.sqlite;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public final class SQLiteStatement implements AutoCloseable {
    private final SQLiteDatabase db;
    private final String sql;
    private final ArrayList<Object> args = new ArrayList<>();
    private Cursor cursor;

    public SQLiteStatement(SQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
    }

    public void bindLong(int index, long value) {
        bind(index, value);
    }

    public void bindText(int index, String value) {
        bind(index, value);
    }

    public void bindNull(int index) {
        bind(index, null);
    }

    private void bind(int index, Object value) {
        while (args.size() < index) {
            args.add(null);
        }
        args.set(index - 1, value);
    }

    /** Moves to the next row of a query (false when there is none); runs any other statement. */
    public boolean step() {
        int type = DatabaseUtils.getSqlStatementType(sql);
        if (type != DatabaseUtils.STATEMENT_SELECT && type != DatabaseUtils.STATEMENT_PRAGMA) {
            db.execSQL(sql, args.toArray());
            return false;
        }
        return cursor().moveToNext();
    }

    private Cursor cursor() {
        if (cursor == null) {
            // The cursor is made once, at the first read, with the arguments bound then; unlike
            // SQLite, where rebinding after reset runs the query again with the new values, later
            // binds here are ignored and reset replays the same rows.
            cursor = db.rawQueryWithFactory((database, driver, table, query) -> {
                for (int i = 0; i < args.size(); i++) {
                    DatabaseUtils.bindObjectToProgram(query, i + 1, args.get(i));
                }
                return new SQLiteCursor(driver, table, query);
            }, sql, null, null);
        }
        return cursor;
    }

    /** Column 0 of the current row, read as a boolean. */
    public boolean readBoolean() {
        return cursor.getLong(0) != 0;
    }

    public String getText(int index) {
        return cursor.getString(index);
    }

    public long getLong(int index) {
        return cursor.getLong(index);
    }

    public boolean isNull(int index) {
        return cursor.isNull(index);
    }

    public int getColumnCount() {
        return cursor().getColumnCount();
    }

    public String getColumnName(int index) {
        return cursor().getColumnName(index);
    }

    /** Goes back before the first row, so the rows can be stepped through again. */
    public void reset() {
        cursor().moveToPosition(-1);
    }

    @Override
    public void close() {
        if (cursor != null) {
            cursor.close();
        }
    }
}
