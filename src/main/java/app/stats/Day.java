/*
 * Mutable record of one day's step data; only activeMinutes can't be null.
 */
package app.stats;

public final class Day {
    public Integer dayId;
    public Integer offset;
    public Integer count;
    public Long time;
    public boolean synced = false;
    public int activeMinutes;
}
