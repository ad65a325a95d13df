/*
 * Sorts Day rows in descending order, by count or by time.
 */
package sorting;

import app.stats.Day;

import java.util.Comparator;

/**
 * Orders the history rows: kinds 3 and 4 by time, newest first; kind 5 by step count, highest first.
 */
public final class EntryComparator implements Comparator<Day> {

    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Day first, Day second) {
        // Second is compared before first to reverse the natural order; any kind other than 5
        // falls through to time.
        if (kind == 5)
            return Integer.compare(second.count, first.count);
        return Long.compare(second.time, first.time);
    }
}
