package app.stats;

import android.content.Intent;

import androidx.room.InvalidationTracker;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.ObservedTableStates;
import androidx.room.RoomDatabase;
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

/**
 * Creates, drops, prepares and validates the single `days` table plus the bookkeeping tables.
 */
public final class DayDatabaseOpenDelegate extends androidx.room.RoomOpenDelegate {
    public final Database_Impl database;

    public DayDatabaseOpenDelegate(Database_Impl database) {
        super(2, "7d2d8c0052390830d52e40f46a5352ce", "d90413a344c939a71d58f6bc2dcb04f4");
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // The column set and nullability here must match the expected columns in onValidateSchema, or validation
        // reports a mismatch.
        N1_2.execSQL(connection, "CREATE TABLE IF NOT EXISTS `days` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `offset` INTEGER, `count` INTEGER, `time` INTEGER, `activeMinutes` INTEGER NOT NULL)");
        N1_2.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps exactly one row. The stored hash is the same literal passed first to
        // super.
        N1_2.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d2d8c0052390830d52e40f46a5352ce')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // Drops the table and all its rows.
        N1_2.execSQL(connection, "DROP TABLE IF EXISTS `days`");
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        RoomDatabase database = this.database;
        InvalidationTracker tracker = database.getInvalidationTracker();
        TriggerBasedInvalidationTracker implementation = tracker.implementation;
        // The statement is closed with the cause attached on failure, or after the block on
        // success. Either way it is closed once.
        SQLiteStatement statement = connection.prepare("PRAGMA query_only");
        boolean queryOnly;
        try {
            statement.step();
            queryOnly = statement.readBoolean();
        } catch (Throwable local1) {
            try {
                throw local1;
            } finally {
                AutoCloseableKt.closeFinally(statement, local1);
            }
        }
        AutoCloseableKt.closeFinally(statement, null);
        // the tracking tables can only be set up on a writable connection
        if (!queryOnly) {
            N1_2.execSQL(connection, "PRAGMA temp_store = MEMORY");
            N1_2.execSQL(connection, "PRAGMA recursive_triggers = 1");
            // Dropped first so the log table is always recreated empty with the current
            // definition.
            N1_2.execSQL(connection, "DROP TABLE IF EXISTS room_table_modification_log");
            if (implementation.useTempTable) {
                N1_2.execSQL(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                // Without the temp option, "TEMP" is stripped so the log becomes an ordinary
                // table.
                N1_2.execSQL(connection, StringsKt.replace("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", "", false));
            }
            ObservedTableStates tableStates = implementation.observedTableStates;
            ReentrantLock lock = tableStates.lock;
            // needsSync is written under the table-state lock so other threads see it
            // consistently.
            lock.lock();
            try {
                tableStates.needsSync = true;
            } finally {
                lock.unlock();
            }
        }
        // With a client present but no intent, opening fails with IllegalStateException.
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
        // Trigger names are collected first and dropped only after the query statement is closed.
        ListBuilder triggerNames = new ListBuilder(10);
        SQLiteStatement builder2 = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (builder2.step()) {
                triggerNames.add(builder2.getText(0));
            }
        } catch (Throwable local4) {
            try {
                throw local4;
            } finally {
                AutoCloseableKt.closeFinally(builder2, local4);
            }
        }
        AutoCloseableKt.closeFinally(builder2, null);
        ListIterator iterator = CollectionsKt.build(triggerNames).listIterator(0);
        while (iterator.hasNext()) {
            String triggerName = (String) iterator.next();
            // Only triggers with this prefix are dropped. All other triggers stay.
            if (StringsKt.startsWith(triggerName, "room_fts_content_sync_", false)) {
                N1_2.execSQL(connection, "DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        HashMap hashMap = new HashMap<>(5);
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        hashMap.put("offset", new TableInfo.Column("offset", "INTEGER", false, 0, null, 1));
        hashMap.put("count", new TableInfo.Column("count", "INTEGER", false, 0, null, 1));
        hashMap.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
        hashMap.put("activeMinutes", new TableInfo.Column("activeMinutes", "INTEGER", true, 0, null, 1));

        // The expected table has no foreign keys and no indices.
        HashSet hashSet = new HashSet<>(0);
        HashSet hashSet2 = new HashSet<>(0);
        TableInfo localI = new TableInfo(hashMap, hashSet, hashSet2);
        Map localMap;
        Set foundForeignKeys;
        Set localI2;
        SQLiteStatement builder = connection.prepare("PRAGMA table_info(`days`)");
        try {
            label107:
            {
                // An empty result, for example a missing table, gives an empty column map and so a
                // mismatch.
                if (builder.step()) {
                    int nameIndex = SQLiteStatementUtil.columnIndexOf(builder, "name");
                    int typeIndex = SQLiteStatementUtil.columnIndexOf(builder, "type");
                    int notNullIndex = SQLiteStatementUtil.columnIndexOf(builder, "notnull");
                    int primaryKeyIndex = SQLiteStatementUtil.columnIndexOf(builder, "pk");
                    int defaultValueIndex = SQLiteStatementUtil.columnIndexOf(builder, "dflt_value");
                    MapBuilder destination = new MapBuilder();
                    do {
                        String name = builder.getText(nameIndex);
                        String type = builder.getText(typeIndex);
                        boolean notNull = builder.getLong(notNullIndex) != 0L;
                        int primaryKey = (int) builder.getLong(primaryKeyIndex);
                        // A NULL dflt_value stays null rather than becoming text.
                        String defaultValue = builder.isNull(defaultValueIndex) ? null : builder.getText(defaultValueIndex);
                        destination.put(name, new TableInfo.Column(name, type, notNull, primaryKey, defaultValue, 2));
                    } while (builder.step());
                    localMap = destination.build();
                    break label107;
                }

                localMap = MapsKt.emptyMap();
            }
        } catch (Throwable local12) {
            try {
                throw local12;
            } finally {
                AutoCloseableKt.closeFinally(builder, local12);
            }
        }
        AutoCloseableKt.closeFinally(builder, null);
        builder = connection.prepare("PRAGMA foreign_key_list(`days`)");
        try {
            int idIndex = SQLiteStatementUtil.columnIndexOf(builder, "id");
            int seqIndex = SQLiteStatementUtil.columnIndexOf(builder, "seq");
            int tableIndex = SQLiteStatementUtil.columnIndexOf(builder, "table");
            int onDeleteIndex = SQLiteStatementUtil.columnIndexOf(builder, "on_delete");
            int onUpdateIndex = SQLiteStatementUtil.columnIndexOf(builder, "on_update");
            // Key columns are read in a first pass. reset lets the loop below walk the same rows
            // again.
            Iterable localIterable = SchemaInfoUtilKt.readForeignKeyColumns(builder);
            builder.reset();
            SetBuilder destination2 = new SetBuilder();

            while (builder.step()) {
                // only the first row of each foreign key carries its details
                if (builder.getLong(seqIndex) != 0L) {
                    continue;
                }
                // Rows sharing this id belong to one key. Their from/to columns are kept in row
                // order.
                int thisId = (int) builder.getLong(idIndex);

                ArrayList fromColumns = new ArrayList();
                ArrayList toColumns = new ArrayList();
                ArrayList matchingColumns = new ArrayList();

                for (Object element : localIterable) {
                    if (((ForeignKeyWithSequence) element).id != thisId) continue;
                    matchingColumns.add(element);
                }

                for (Object item : matchingColumns) {
                    ForeignKeyWithSequence column = (ForeignKeyWithSequence) item;
                    fromColumns.add(column.from);
                    toColumns.add(column.to);
                }

                destination2.add(new TableInfo.ForeignKey(
                        builder.getText(tableIndex),
                        builder.getText(onDeleteIndex),
                        builder.getText(onUpdateIndex),
                        fromColumns,
                        toColumns
                ));
            }
            foundForeignKeys = SetsKt.build(destination2);
        } catch (Throwable destination3) {
            try {
                throw destination3;
            } finally {
                AutoCloseableKt.closeFinally(builder, destination3);
            }
        }
        AutoCloseableKt.closeFinally(builder, null);
        builder = connection.prepare("PRAGMA index_list(`days`)");
        try {
        label53:
            {
                int indexNameIndex = SQLiteStatementUtil.columnIndexOf(builder, "name");
                int originIndex = SQLiteStatementUtil.columnIndexOf(builder, "origin");
                int uniqueIndex = SQLiteStatementUtil.columnIndexOf(builder, "unique");
                // If any required column is missing, the index set is null.
                if (indexNameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                    SetBuilder indices = new SetBuilder();

                    while (builder.step()) {
                        // Only origin "c" indices, those from CREATE INDEX, are compared. Indices
                        // behind UNIQUE or PRIMARY KEY constraints are skipped.
                        if (!"c".equals(builder.getText(originIndex))) {
                            continue;
                        }

                        TableInfo.Index index = SchemaInfoUtilKt.readIndex(
                                connection,
                                builder.getText(indexNameIndex),
                                builder.getLong(uniqueIndex) == 1L
                        );

                        // One unreadable index makes the whole set null.
                        if (index == null) {
                            localI2 = null;
                            break label53;
                        }

                        indices.add(index);
                    }

                    localI2 = SetsKt.build(indices);
                    break label53;
                }

                localI2 = null;
            }
        } catch (Throwable local17) {
            try {
                throw local17;
            } finally {
                AutoCloseableKt.closeFinally(builder, local17);
            }
        }
        AutoCloseableKt.closeFinally(builder, null);
        TableInfo local19 = new TableInfo(localMap, foundForeignKeys, localI2);
        // On mismatch the message shows both the expected and the found table info.
        return !localI.equals(local19) ? new RoomOpenDelegate.ValidationResult("days(com.galberio.stepcounter.Day).\n Expected:\n" + localI + "\n Found:\n" + local19, false) : new RoomOpenDelegate.ValidationResult(null, true);
    }
}
