// Stand-in for the Room runtime's statement helpers (androidx.room.util): finds a result column by
// name.
package dbutil;

import sqlite.DbStatement;

public final class Statements {
    /** The index of the column called name, or -1. */
    public static int columnIndexOf(DbStatement statement, String name) {
        for (int i = 0; i < statement.getColumnCount(); i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        return -1;
    }
}
