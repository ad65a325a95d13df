/*
 * Access contract for Day rows: list all, insert one, fetch one by a long value.
 */
package app.stats;

import java.util.List;

public interface DayDao {
    List<Day> getAll();

    void insert(Day day);

    Day getById(long time);
}
