// Stand-in for the Room runtime's statement helpers (androidx.room.util.SQLiteStatementUtil): finds a
// result column by name.
package androidx.room.util;

import androidx.sqlite.SQLiteStatement;

public final class SQLiteStatementUtil {
    /** The index of the column called name, or -1. */
    public static int columnIndexOf(SQLiteStatement statement, String name) {
        for (int i = 0; i < statement.getColumnCount(); i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        return -1;
    }
}
