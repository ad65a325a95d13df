// Stand-in for the Room runtime's schema readers (androidx.room.util, SchemaInfoUtil.kt, seen from Java as
// SchemaInfoUtilKt): foreign-key columns and indices of a table, read for validation.
package androidx.room.util;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;


public class SchemaInfoUtilKt {
    /** Rows of PRAGMA foreign_key_list, ordered by key id and position. */
    public static Iterable readForeignKeyColumns(SQLiteStatement statement) {
        int idIndex = SQLiteStatementUtil.columnIndexOf(statement, "id");
        int seqIndex = SQLiteStatementUtil.columnIndexOf(statement, "seq");
        int fromIndex = SQLiteStatementUtil.columnIndexOf(statement, "from");
        int toIndex = SQLiteStatementUtil.columnIndexOf(statement, "to");
        ArrayList<ForeignKeyWithSequence> columns = new ArrayList<>();
        while (statement.step()) {
            columns.add(new ForeignKeyWithSequence((int) statement.getLong(idIndex), (int) statement.getLong(seqIndex),
                    statement.getText(fromIndex), statement.getText(toIndex)));
        }
        Collections.sort(columns);
        return columns;
    }

    /** The index called name, with its key columns in order. */
    public static TableInfo.Index readIndex(SQLiteConnection connection, String name, boolean unique) {
        SQLiteStatement statement = connection.prepare("SELECT name, \"desc\" FROM pragma_index_xinfo(?) WHERE cid >= 0 ORDER BY seqno");
        statement.bindText(1, name);
        ArrayList<String> columns = new ArrayList<>();
        ArrayList<String> orders = new ArrayList<>();
        try {
            while (statement.step()) {
                columns.add(statement.getText(0));
                orders.add(statement.getLong(1) > 0 ? "DESC" : "ASC");
            }
        } finally {
            statement.close();
        }
        return new TableInfo.Index(name, unique, columns, orders);
    }
}
