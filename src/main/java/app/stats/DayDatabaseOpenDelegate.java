/*
 * Room open delegate for a single `days` table. It creates and drops the table, prepares
 * invalidation tracking when a connection opens, drops FTS sync triggers before a migration, and
 * on validation compares the live table's columns, foreign keys and indices with the expected
 * ones. Room drives these hooks; createAllTables and onValidateSchema must describe the same
 * columns. Every prepared statement is closed with closeFinally on success, and on failure it is
 * closed with the failure attached before that failure is rethrown.
 */
package app.stats;

import android.content.Intent;

import androidx.room.InvalidationTracker;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.ObservedTableStates;
import androidx.room.RoomOpenDelegate;
import androidx.room.TriggerBasedInvalidationTracker;
import androidx.room.util.ForeignKeyWithSequence;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.galberio.stepcounter.Database_Impl;
import com.google.android.gms.internal.measurement.N1_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.SetBuilder;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.text.StringsKt;

import androidx.room.util.SchemaInfoUtilKt;

public final class DayDatabaseOpenDelegate extends androidx.room.RoomOpenDelegate {
    /**
     * Its invalidation tracker is what onOpen prepares and starts.
     */
    public final Database_Impl database;

    public DayDatabaseOpenDelegate(Database_Impl database) {
        // The first hash string is the same value createAllTables writes into room_master_table.
        super(2, "7d2d8c0052390830d52e40f46a5352ce", "d909343f7702afbbc375cd929b8b45f9");
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // The column set and nullability here must match the expected columns in onValidateSchema, or validation
        // reports a mismatch.
        N1_2.execSQL(connection, "CREATE TABLE IF NOT EXISTS `days` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `offset` INTEGER, `count` INTEGER, `time` INTEGER, `activeMinutes` INTEGER NOT NULL)");
        // room_master_table holds the identity hash that the delegate was built with.
        N1_2.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row with id 42 rather than adding another, so running
        // this again still leaves one row.
        N1_2.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d2d8c0052390830d52e40f46a5352ce')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // Only `days` is dropped; room_master_table is left in place.
        N1_2.execSQL(connection, "DROP TABLE IF EXISTS `days`");
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        InvalidationTracker tracker = database.getInvalidationTracker();
        TriggerBasedInvalidationTracker implementation = tracker.implementation;
        SQLiteStatement statement = connection.prepare("PRAGMA query_only");
        boolean queryOnly;
        try {
            statement.step();
            queryOnly = statement.readBoolean();
        } catch (Throwable failure) {
            try {
                throw failure;
            } finally {
                AutoCloseableKt.closeFinally(statement, failure);
            }
        }
        // Normal path: close the statement with no pending failure.
        AutoCloseableKt.closeFinally(statement, null);
        // the tracking tables can only be set up on a writable connection
        if (!queryOnly) {
            // Keeps temporary tables and indices in memory instead of on disk.
            N1_2.execSQL(connection, "PRAGMA temp_store = MEMORY");
            N1_2.execSQL(connection, "PRAGMA recursive_triggers = 1");
            // Dropped first so each open starts from a newly created, empty log table.
            N1_2.execSQL(connection, "DROP TABLE IF EXISTS room_table_modification_log");
            // useTempTable picks a TEMP table; otherwise the same statement is run with the word
            // TEMP removed, giving a regular table.
            if (implementation.useTempTable) {
                N1_2.execSQL(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                // Example: the case-sensitive replace turns "CREATE TEMP TABLE IF NOT EXISTS ..."
                // into "CREATE  TABLE IF NOT EXISTS ...".
                N1_2.execSQL(connection, StringsKt.replace("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", "", false));
            }
            ObservedTableStates tableStates = implementation.observedTableStates;
            // needsSync is written while holding the lock that ObservedTableStates exposes, and
            // the finally block releases it even if the write throws.
            ReentrantLock lock = tableStates.lock;
            lock.lock();
            try {
                tableStates.needsSync = true;
            } finally {
                lock.unlock();
            }
        }
        // Runs on every open, read-only or not. A multi-instance client, if present, is started
        // with the stored intent, and a client without an intent is reported as an
        // IllegalStateException.
        synchronized (tracker.trackerLock) {
            MultiInstanceInvalidationClient client = tracker.multiInstanceInvalidationClient;
            if (client != null) {
                Intent intent = tracker.multiInstanceInvalidationIntent;
                if (intent == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                client.start(intent);
            }
        }
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        // All trigger names are collected before any is dropped, so no DROP runs while the
        // sqlite_master query is still stepping.
        ListBuilder triggerNames = new ListBuilder(10);
        SQLiteStatement triggerStatement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (triggerStatement.step()) {
                triggerNames.add(triggerStatement.getText(0));
            }
        } catch (Throwable failure) {
            try {
                throw failure;
            } finally {
                AutoCloseableKt.closeFinally(triggerStatement, failure);
            }
        }
        AutoCloseableKt.closeFinally(triggerStatement, null);
        // The builder is turned into a finished list before it is iterated.
        ListIterator iterator = CollectionsKt.build(triggerNames).listIterator(0);
        while (iterator.hasNext()) {
            String triggerName = (String) iterator.next();
            // Only triggers whose names start with room_fts_content_sync_ (case-sensitive) are
            // dropped; other triggers remain.
            if (StringsKt.startsWith(triggerName, "room_fts_content_sync_", false)) {
                N1_2.execSQL(connection, "DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Column arguments are name, type, notNull, primary-key position, default value and a last
        // value that is 1 here and 2 for columns read from the database. Only id has primary-key
        // position 1, and only activeMinutes is NOT NULL, as in createAllTables.
        HashMap expectedColumns = new HashMap<>(5);
        expectedColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        expectedColumns.put("offset", new TableInfo.Column("offset", "INTEGER", false, 0, null, 1));
        expectedColumns.put("count", new TableInfo.Column("count", "INTEGER", false, 0, null, 1));
        expectedColumns.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
        expectedColumns.put("activeMinutes", new TableInfo.Column("activeMinutes", "INTEGER", true, 0, null, 1));

        // Empty sets: the table is expected to have no foreign keys and no indices.
        HashSet expectedForeignKeys = new HashSet<>(0);
        HashSet expectedIndices = new HashSet<>(0);
        TableInfo expectedTable = new TableInfo(expectedColumns, expectedForeignKeys, expectedIndices);
        Map foundColumns;
        Set foundForeignKeys;
        Set foundIndices;
        // table_info yields one row per column; if the first step finds no row the table is
        // missing and the found column map is empty.
        SQLiteStatement statement = connection.prepare("PRAGMA table_info(`days`)");
        try {
            if (statement.step()) {
                // Result column positions are looked up by name once, before the row loop.
                int nameIndex = SQLiteStatementUtil.columnIndexOf(statement, "name");
                int typeIndex = SQLiteStatementUtil.columnIndexOf(statement, "type");
                int notNullIndex = SQLiteStatementUtil.columnIndexOf(statement, "notnull");
                int primaryKeyIndex = SQLiteStatementUtil.columnIndexOf(statement, "pk");
                int defaultValueIndex = SQLiteStatementUtil.columnIndexOf(statement, "dflt_value");
                MapBuilder destination = new MapBuilder();
                do {
                    String name = statement.getText(nameIndex);
                    String type = statement.getText(typeIndex);
                    boolean notNull = statement.getLong(notNullIndex) != 0L;
                    // pk is the column's 1-based position in the primary key, or 0 when it is not
                    // part of it.
                    int primaryKey = (int) statement.getLong(primaryKeyIndex);
                    // A SQL NULL default stays null rather than becoming text.
                    String defaultValue = statement.isNull(defaultValueIndex) ? null : statement.getText(defaultValueIndex);
                    // Entries are keyed by column name, matching the keys of the expected map.
                    destination.put(name, new TableInfo.Column(name, type, notNull, primaryKey, defaultValue, 2));
                } while (statement.step());
                foundColumns = destination.build();
            } else {
                foundColumns = MapsKt.emptyMap();
            }
        } catch (Throwable failure) {
            try {
                throw failure;
            } finally {
                AutoCloseableKt.closeFinally(statement, failure);
            }
        }
        AutoCloseableKt.closeFinally(statement, null);
        // foreign_key_list gives one row per column pair of each foreign key, all pairs of a key
        // sharing its id.
        statement = connection.prepare("PRAGMA foreign_key_list(`days`)");
        try {
            int idIndex = SQLiteStatementUtil.columnIndexOf(statement, "id");
            int seqIndex = SQLiteStatementUtil.columnIndexOf(statement, "seq");
            int tableIndex = SQLiteStatementUtil.columnIndexOf(statement, "table");
            int onDeleteIndex = SQLiteStatementUtil.columnIndexOf(statement, "on_delete");
            int onUpdateIndex = SQLiteStatementUtil.columnIndexOf(statement, "on_update");
            // readForeignKeyColumns consumes the result rows, which is why reset() rewinds the
            // statement for the second pass.
            Iterable foreignKeyColumns = SchemaInfoUtilKt.readForeignKeyColumns(statement);
            statement.reset();
            SetBuilder foreignKeys = new SetBuilder();

            while (statement.step()) {
                // only the first row of each foreign key carries its details
                if (statement.getLong(seqIndex) != 0L) {
                    continue;
                }
                // The from and to lists collect every column pair with this key's id, in the order
                // readForeignKeyColumns returned them; a key with two rows (seq 0 and 1) gets both
                // pairs.
                int thisId = (int) statement.getLong(idIndex);

                ArrayList fromColumns = new ArrayList();
                ArrayList toColumns = new ArrayList();
                ArrayList matchingColumns = new ArrayList();

                for (Object element : foreignKeyColumns) {
                    if (((ForeignKeyWithSequence) element).id != thisId) continue;
                    matchingColumns.add(element);
                }

                for (Object item : matchingColumns) {
                    ForeignKeyWithSequence column = (ForeignKeyWithSequence) item;
                    fromColumns.add(column.from);
                    toColumns.add(column.to);
                }

                // Table name and the ON DELETE and ON UPDATE actions come from the seq 0 row.
                foreignKeys.add(new TableInfo.ForeignKey(
                        statement.getText(tableIndex),
                        statement.getText(onDeleteIndex),
                        statement.getText(onUpdateIndex),
                        fromColumns,
                        toColumns
                ));
            }
            foundForeignKeys = SetsKt.build(foreignKeys);
        } catch (Throwable failure) {
            try {
                throw failure;
            } finally {
                AutoCloseableKt.closeFinally(statement, failure);
            }
        }
        AutoCloseableKt.closeFinally(statement, null);
        statement = connection.prepare("PRAGMA index_list(`days`)");
        try {
        label53:
            {
                int indexNameIndex = SQLiteStatementUtil.columnIndexOf(statement, "name");
                int originIndex = SQLiteStatementUtil.columnIndexOf(statement, "origin");
                int uniqueIndex = SQLiteStatementUtil.columnIndexOf(statement, "unique");
                // If the name, origin or unique column is missing (-1), foundIndices becomes null
                // instead of an empty set.
                if (indexNameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                    SetBuilder indices = new SetBuilder();

                    while (statement.step()) {
                        // Only indices with origin "c", made by CREATE INDEX, are compared;
                        // indices SQLite creates for UNIQUE or PRIMARY KEY constraints are
                        // skipped.
                        if (!"c".equals(statement.getText(originIndex))) {
                            continue;
                        }

                        TableInfo.Index index = SchemaInfoUtilKt.readIndex(
                                connection,
                                statement.getText(indexNameIndex),
                                statement.getLong(uniqueIndex) == 1L
                        );

                        // A null from readIndex abandons the whole index set, leaving foundIndices
                        // null.
                        if (index == null) {
                            foundIndices = null;
                            break label53;
                        }

                        indices.add(index);
                    }

                    foundIndices = SetsKt.build(indices);
                    // Leaves the labelled block with foundIndices set, skipping the null fallback
                    // below.
                    break label53;
                }

                foundIndices = null;
            }
        } catch (Throwable failure) {
            try {
                throw failure;
            } finally {
                AutoCloseableKt.closeFinally(statement, failure);
            }
        }
        AutoCloseableKt.closeFinally(statement, null);
        // foundIndices may be null here, from either of the two cases above.
        TableInfo foundTable = new TableInfo(foundColumns, foundForeignKeys, foundIndices);
        // Validation passes only when the expected and found TableInfo are equal; otherwise the
        // message prints both for comparison.
        return !expectedTable.equals(foundTable) ? new RoomOpenDelegate.ValidationResult("days(com.galberio.stepcounter.Day).\n Expected:\n" + expectedTable + "\n Found:\n" + foundTable, false) : new RoomOpenDelegate.ValidationResult(null, true);
    }
}
