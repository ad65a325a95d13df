/*
 * Immutable record of a streak's length and its start and end values. toString prints them in that
 * order; for example, length 3, start 10, end 12 gives Streak{start=10, end=12, length=3}.
 */
package app.stats;

public final class Streak {

    public final long start;
    public final long end;

    public final int length;

    public Streak(int length, long start, long end) {
        this.start = start;
        this.end = end;
        this.length = length;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("Streak{").append("start=").append(this.start).append(", ").append("end=").append(this.end)
                .append(", ").append("length=").append(this.length);

        sb.append("}");

        return sb.toString();
    }

}
