/*
 * Tests Database, the app's Room database of day rows, against real SQLite files in Robolectric's
 * app data. openFile writes a file by hand with a given version and statements, then opens it
 * through Database.getInstance and returns the error instead of failing. storedHash reads the
 * identity that Room stores in room_master_table. The tests cover saving and replacing rows keyed
 * by the start of a day, the identity written to a new file, and how existing files are accepted,
 * validated, refused or recreated. They also cover the in-memory RandomDatabase demo, which writes
 * no file.
 */
package com.galberio.stepcounter;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.stats.Day;
import app.stats.DayDao;
import app.stats.StepUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * DAYS is the days table the current schema expects. MASTER is the table Room reads the stored
     * identity from.
     */
    private static final String DAYS =
            "CREATE TABLE `days` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `offset` INTEGER, `count` INTEGER, `time` INTEGER, `activeMinutes` INTEGER NOT NULL)";
    private static final String MASTER = "CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)";

    private Application app;

    @Before
    public void setUp() {
        AppState.reset();
        app = RuntimeEnvironment.getApplication();
    }

    private static Day day(long time, int count, int activeMinutes) {
        Day day = new Day();
        day.offset = 1000;
        day.count = count;
        day.time = time;
        day.activeMinutes = activeMinutes;
        return day;
    }

    /** A file left by an earlier install, then opened as the app opens it: the open error, or null. */
    private RuntimeException openFile(int version, String... sql) {
        // reset drops the cached instance, so getInstance opens the hand-written file instead of
        // returning the previous database.
        AppState.reset();
        app.deleteDatabase("database");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("database"), null);
        for (String statement : sql) {
            db.execSQL(statement);
        }
        // The stored version is compared with the schema's version on open. In these tests,
        // version 2 files are kept and version 1 files are recreated.
        db.setVersion(version);
        db.close();
        try {
            Database.getInstance(app).getDao().getAll();
            return null;
        } catch (RuntimeException e) {
            return e;
        }
    }

    private String storedHash() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("database").getPath(), null, 0);
        // The identity lives in the row with id 42. An absent row gives null.
        try (Cursor cursor = db.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42", null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            db.close();
        }
    }

    @Test
    public void savesAndReadsBackDays() {
        long today = StepUtils.startOfDay(System.currentTimeMillis());
        // The start of the day containing the moment just before today's start is yesterday's
        // start.
        long yesterday = StepUtils.startOfDay(today - 1);
        DayDao dao = Database.getInstance(app).getDao();
        dao.insert(day(yesterday, 8000, 40));
        dao.insert(day(today, 620, 3));

        Day row = dao.getById(today);
        assertEquals(Integer.valueOf(1000), row.offset);
        assertEquals(Integer.valueOf(620), row.count);
        assertEquals(Long.valueOf(today), row.time);
        assertEquals(3, row.activeMinutes);
        // Lookups match a stored time exactly, so one millisecond after today's start finds
        // nothing.
        assertNull(dao.getById(today + 1));

        // Saving the row read back replaces it.
        row.count = 700;
        Database.getInstance(app).getDao().insert(row);
        assertSame(Database.getInstance(app), Database.getInstance(app));
        List<Day> days = Database.getInstance(app).getDao().getAll();
        assertEquals(2, days.size());
        // Sorted newest first, index 0 is today's row. Its count shows that the second insert
        // replaced the first.
        days.sort((a, b) -> Long.compare(b.time, a.time));
        assertEquals(Integer.valueOf(700), days.remove(0).count);
        assertEquals(Integer.valueOf(8000), days.get(0).count);
    }

    @Test
    public void newFileGetsTheTableAndIdentityAndIsPreparedOnOpen() {
        Database database = Database.getInstance(app);
        assertTrue(database.getDao().getAll().isEmpty());
        // A new file gets this identity, and files opened later are checked against it.
        assertEquals("7d2d8c0052390830d52e40f46a5352ce", storedHash());
        assertTrue(database.getInvalidationTracker().implementation.observedTableStates.needsSync);
    }

    @Test
    public void existingFilesAreCheckedOrRebuilt() {
        // Another schema's identity is refused; the legacy one is accepted.
        assertTrue(openFile(2, DAYS, MASTER, "INSERT INTO room_master_table VALUES (42, 'foreign')")
                instanceof IllegalStateException);
        assertNull(openFile(2, DAYS, MASTER, "INSERT INTO room_master_table VALUES (42, 'd90413a344c939a71d58f6bc2dcb04f4')"));

        // A file without identity is validated against the expected table, then gets the identity.
        assertNull(openFile(2, DAYS));
        assertEquals("7d2d8c0052390830d52e40f46a5352ce", storedHash());
        // This table lacks activeMinutes, so validation fails. The message lists the expected and
        // the found table, and the found side shows the real columns instead of an empty set.
        RuntimeException mismatch = openFile(2,
                "CREATE TABLE `days` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `offset` INTEGER, `count` INTEGER, `time` INTEGER)");
        assertTrue(mismatch instanceof IllegalStateException);
        assertTrue(mismatch.getMessage().contains("Expected:"));
        assertTrue(mismatch.getMessage().contains("Found:"));
        assertFalse(mismatch.getMessage().contains("Found:\nTableInfo{columns={}"));

        // A file of another version is dropped and created anew.
        assertNull(openFile(1, "CREATE TABLE `days` (`id` INTEGER PRIMARY KEY, `count` INTEGER)",
                "INSERT INTO `days` VALUES (1, 500)"));
        Database.getInstance(app).getDao().insert(day(1, 10, 0));
        assertEquals(1, Database.getInstance(app).getDao().getAll().size());
    }

    @Test
    public void demoDatabaseServesTodayAndItsHistory() {
        long today = StepUtils.startOfDay(System.currentTimeMillis());
        // Constructing the demo sets the static counters to 2345 steps and 21 to 25 active
        // minutes.
        RandomDatabase demo = new RandomDatabase();
        assertEquals(2345, CounterService.dailySteps);
        assertTrue(CounterService.activeMinutes >= 21 && CounterService.activeMinutes <= 25);

        List<Day> days = demo.getDao().getAll();
        assertEquals(30, days.size());
        assertEquals(Integer.valueOf(2345), demo.getDao().getById(today).count);
        assertEquals(CounterService.activeMinutes, demo.getDao().getById(today).activeMinutes);
        // Apart from the first row, which is today's, there are 29 earlier days, each with a count
        // from 2000 to 14999.
        for (Day day : days.subList(1, days.size())) {
            assertTrue(day.time < today && day.count >= 2000 && day.count < 15000);
        }
        // Changing the returned list and inserting a row leave today's demo count at 2345, and no
        // database file is created.
        days.remove(0);
        demo.getDao().insert(day(today, 1, 0));
        assertEquals(Integer.valueOf(2345), demo.getDao().getById(today).count);
        assertNull(demo.getDao().getById(today + 1));
        assertFalse(app.getDatabasePath("database").exists());
    }
}
