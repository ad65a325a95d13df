/*
 * Reads and writes Day rows of the `days` table through statements prepared on the connection of
 * the given Database_Impl. Each method prepares its own statement and closes it in a finally
 * block, so nothing stays open between calls. getAll and getById turn rows into Day objects
 * through read, and insert writes a Day back through bind.
 */
package data;

import androidx.sqlite.SQLiteStatement;

import app.stats.Day;
import app.stats.DayDao;

import com.galberio.stepcounter.Database_Impl;

import java.util.ArrayList;
import java.util.List;

/**
 * DayDao over the `days` table. insert replaces the row with the same id.
 */
public final class DayDaoImpl implements DayDao {
    public final Database_Impl database;

    public DayDaoImpl(Database_Impl database) {
        this.database = database;
    }

    @Override
    public final List<Day> getAll() {
        // step() returns true while a row is ready and false after the last one, so an empty table
        // gives an empty list.
        SQLiteStatement statement = database.getConnection().prepare("SELECT `id`,`offset`,`count`,`time`,`activeMinutes` FROM `days`");
        try {
            ArrayList<Day> days = new ArrayList<>();
            while (statement.step()) {
                days.add(read(statement));
            }
            return days;
        } finally {
            statement.close();
        }
    }

    @Override
    public final Day getById(long time) {
        // Matches on the `time` column, not `id`; LIMIT 1 keeps at most one row, and no match
        // returns null.
        SQLiteStatement statement = database.getConnection().prepare("SELECT `id`,`offset`,`count`,`time`,`activeMinutes` FROM `days` WHERE `time` = ? LIMIT 1");
        statement.bindLong(1, time);
        try {
            return statement.step() ? read(statement) : null;
        } finally {
            statement.close();
        }
    }

    @Override
    public final void insert(Day day) {
        SQLiteStatement statement = database.getConnection().prepare("INSERT OR REPLACE INTO `days` (`id`,`offset`,`count`,`time`,`activeMinutes`) VALUES (?,?,?,?,?)");
        bind(statement, 1, day.dayId);
        bind(statement, 2, day.offset);
        bind(statement, 3, day.count);
        bind(statement, 4, day.time);
        statement.bindLong(5, day.activeMinutes);
        try {
            statement.step();
        } finally {
            statement.close();
        }
    }

    /**
     * Example: an Integer 7 binds as 7L, while a null field binds SQL NULL instead of reaching
     * longValue().
     */
    private static void bind(SQLiteStatement statement, int index, Number value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value.longValue());
        }
    }

    /** The current row; columns in the order of the SELECTs above. */
    private static Day read(SQLiteStatement statement) {
        Day day = new Day();
        day.dayId = (int) statement.getLong(0);
        day.offset = statement.isNull(1) ? null : (int) statement.getLong(1);
        day.count = statement.isNull(2) ? null : (int) statement.getLong(2);
        day.time = statement.isNull(3) ? null : statement.getLong(3);
        day.activeMinutes = (int) statement.getLong(4);
        return day;
    }
}
