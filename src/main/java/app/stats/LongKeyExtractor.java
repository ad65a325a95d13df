/*
 * Gives a Day's time as its long key whatever the kind, so it can be used wherever a
 * ToLongFunction over Day values is needed, such as comparators.
 */
package app.stats;

import java.util.function.ToLongFunction;

public final class LongKeyExtractor implements ToLongFunction {

    public final int kind;

    public LongKeyExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final long applyAsLong(Object o) {
        Day day = (Day) o;
        long value;

        switch (this.kind) {
            case 0:
                value = day.time;
                break;
            default:
                value = day.time;
                break;
        }

        return value;
    }
}
