package app.stats;

import android.content.Intent;

import com.google.android.gms.internal.measurement.N1_2;
import com.galberio.stepcounter.Database_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import builders.ListBuilder;
import builders.MapBuilder;
import builders.SetBuilder;
import collections.EmptyMap;
import dbutil.Statements;
import persistence.BaseDatabase;
import persistence.InvalidationTracker;
import persistence.ServiceClient;
import persistence.SetBuilders;
import persistence.TableStates;
import persistence.TriggerObserver;
import schema.Column;
import schema.ForeignKey;
import schema.ForeignKeyColumn;
import schema.Index;
import schema.TableInfo;
import sqlite.DbConnection;
import sqlite.DbStatement;
import text.StringUtils;
import util.StdUtils;
import validation.ValidationResult;
import views.ViewBindings;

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
    public final void createAllTables(DbConnection connection) {
        // The column set and nullability here must match the expected columns in onValidateSchema, or validation
        // reports a mismatch.
        N1_2.execSQL(connection, "CREATE TABLE IF NOT EXISTS `days` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `offset` INTEGER, `count` INTEGER, `time` INTEGER, `activeMinutes` INTEGER NOT NULL)");
        N1_2.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps exactly one row. The stored hash is the same literal passed first to
        // super.
        N1_2.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d2d8c0052390830d52e40f46a5352ce')");
    }

    @Override
    public final void dropAllTables(DbConnection connection) {
        // Drops the table and all its rows.
        N1_2.execSQL(connection, "DROP TABLE IF EXISTS `days`");
    }

    @Override
    public final void onCreate(DbConnection connection) {
    }

    @Override
    public final void onOpen(DbConnection connection) {
        BaseDatabase database = this.database;
        InvalidationTracker tracker = database.getInvalidationTracker();
        TriggerObserver observer = tracker.observer;
        // The statement is closed with the cause attached on failure, or after the block on
        // success. Either way it is closed once.
        DbStatement statement = connection.prepare("PRAGMA query_only");
        boolean queryOnly;
        try {
            statement.step();
            queryOnly = statement.readBoolean();
        } catch (Throwable local1) {
            try {
                throw local1;
            } finally {
                StdUtils.closeFinally(statement, local1);
            }
        }
        StdUtils.closeFinally(statement, null);
        // the tracking tables can only be set up on a writable connection
        if (!queryOnly) {
            N1_2.execSQL(connection, "PRAGMA temp_store = MEMORY");
            N1_2.execSQL(connection, "PRAGMA recursive_triggers = 1");
            // Dropped first so the log table is always recreated empty with the current
            // definition.
            N1_2.execSQL(connection, "DROP TABLE IF EXISTS room_table_modification_log");
            if (observer.useTempTable) {
                N1_2.execSQL(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                // Without the temp option, "TEMP" is stripped so the log becomes an ordinary
                // table.
                N1_2.execSQL(connection, StringUtils.replace("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", ""));
            }
            TableStates tableStates = observer.tableStates;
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
        synchronized (tracker.serviceLock) {
            ServiceClient client = tracker.serviceClient;
            if (client != null) {
                Intent intent = tracker.serviceIntent;
                if (intent == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                client.start(intent);
            }
        }
    }

    @Override
    public final void onPostMigrate(DbConnection connection) {
    }

    @Override
    public final void onPreMigrate(DbConnection connection) {
        // Trigger names are collected first and dropped only after the query statement is closed.
        ListBuilder triggerNames = new ListBuilder(10);
        DbStatement builder2 = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (builder2.step()) {
                triggerNames.add(builder2.getText(0));
            }
        } catch (Throwable local4) {
            try {
                throw local4;
            } finally {
                StdUtils.closeFinally(builder2, local4);
            }
        }
        StdUtils.closeFinally(builder2, null);
        ListIterator iterator = StdUtils.buildList(triggerNames).listIterator(0);
        while (iterator.hasNext()) {
            String triggerName = (String) iterator.next();
            // Only triggers with this prefix are dropped. All other triggers stay.
            if (StringUtils.startsWith(triggerName, "room_fts_content_sync_")) {
                N1_2.execSQL(connection, "DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }

    @Override
    public final ValidationResult onValidateSchema(DbConnection connection) {
        HashMap hashMap = new HashMap<>(5);
        hashMap.put("id", new Column("id", "INTEGER", false, 1, null, 1));
        hashMap.put("offset", new Column("offset", "INTEGER", false, 0, null, 1));
        hashMap.put("count", new Column("count", "INTEGER", false, 0, null, 1));
        hashMap.put("time", new Column("time", "INTEGER", false, 0, null, 1));
        hashMap.put("activeMinutes", new Column("activeMinutes", "INTEGER", true, 0, null, 1));

        // The expected table has no foreign keys and no indices.
        HashSet hashSet = new HashSet<>(0);
        HashSet hashSet2 = new HashSet<>(0);
        TableInfo localI = new TableInfo(hashMap, hashSet, hashSet2);
        Map localMap;
        SetBuilder foundForeignKeys;
        SetBuilder localI2;
        DbStatement builder = connection.prepare("PRAGMA table_info(`days`)");
        try {
            label107:
            {
                // An empty result, for example a missing table, gives an empty column map and so a
                // mismatch.
                if (builder.step()) {
                    int nameIndex = Statements.columnIndexOf(builder, "name");
                    int typeIndex = Statements.columnIndexOf(builder, "type");
                    int notNullIndex = Statements.columnIndexOf(builder, "notnull");
                    int primaryKeyIndex = Statements.columnIndexOf(builder, "pk");
                    int defaultValueIndex = Statements.columnIndexOf(builder, "dflt_value");
                    MapBuilder destination = new MapBuilder();
                    do {
                        String name = builder.getText(nameIndex);
                        String type = builder.getText(typeIndex);
                        boolean notNull = builder.getLong(notNullIndex) != 0L;
                        int primaryKey = (int) builder.getLong(primaryKeyIndex);
                        // A NULL dflt_value stays null rather than becoming text.
                        String defaultValue = builder.isNull(defaultValueIndex) ? null : builder.getText(defaultValueIndex);
                        destination.put(name, new Column(name, type, notNull, primaryKey, defaultValue, 2));
                    } while (builder.step());
                    localMap = destination.build();
                    break label107;
                }

                localMap = EmptyMap.INSTANCE;
            }
        } catch (Throwable local12) {
            try {
                throw local12;
            } finally {
                StdUtils.closeFinally(builder, local12);
            }
        }
        StdUtils.closeFinally(builder, null);
        builder = connection.prepare("PRAGMA foreign_key_list(`days`)");
        try {
            int idIndex = Statements.columnIndexOf(builder, "id");
            int seqIndex = Statements.columnIndexOf(builder, "seq");
            int tableIndex = Statements.columnIndexOf(builder, "table");
            int onDeleteIndex = Statements.columnIndexOf(builder, "on_delete");
            int onUpdateIndex = Statements.columnIndexOf(builder, "on_update");
            // Key columns are read in a first pass. reset lets the loop below walk the same rows
            // again.
            Iterable localIterable = ViewBindings.readForeignKeyColumns(builder);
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
                    if (((ForeignKeyColumn) element).id != thisId) continue;
                    matchingColumns.add(element);
                }

                for (Object item : matchingColumns) {
                    ForeignKeyColumn column = (ForeignKeyColumn) item;
                    fromColumns.add(column.from);
                    toColumns.add(column.to);
                }

                destination2.add(new ForeignKey(
                        builder.getText(tableIndex),
                        builder.getText(onDeleteIndex),
                        builder.getText(onUpdateIndex),
                        fromColumns,
                        toColumns
                ));
            }
            foundForeignKeys = SetBuilders.build(destination2);
        } catch (Throwable destination3) {
            try {
                throw destination3;
            } finally {
                StdUtils.closeFinally(builder, destination3);
            }
        }
        StdUtils.closeFinally(builder, null);
        builder = connection.prepare("PRAGMA index_list(`days`)");
        try {
        label53:
            {
                int indexNameIndex = Statements.columnIndexOf(builder, "name");
                int originIndex = Statements.columnIndexOf(builder, "origin");
                int uniqueIndex = Statements.columnIndexOf(builder, "unique");
                // If any required column is missing, the index set is null.
                if (indexNameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                    SetBuilder indices = new SetBuilder();

                    while (builder.step()) {
                        // Only origin "c" indices, those from CREATE INDEX, are compared. Indices
                        // behind UNIQUE or PRIMARY KEY constraints are skipped.
                        if (!"c".equals(builder.getText(originIndex))) {
                            continue;
                        }

                        Index index = ViewBindings.readIndex(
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

                    localI2 = SetBuilders.build(indices);
                    break label53;
                }

                localI2 = null;
            }
        } catch (Throwable local17) {
            try {
                throw local17;
            } finally {
                StdUtils.closeFinally(builder, local17);
            }
        }
        StdUtils.closeFinally(builder, null);
        TableInfo local19 = new TableInfo(localMap, foundForeignKeys, localI2);
        // On mismatch the message shows both the expected and the found table info.
        return !localI.equals(local19) ? new ValidationResult("days(com.galberio.stepcounter.Day).\n Expected:\n" + localI + "\n Found:\n" + local19, false) : new ValidationResult(null, true);
    }
}
