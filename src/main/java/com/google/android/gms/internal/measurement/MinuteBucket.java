/*
 * Plain data holder; steps is a boxed Integer, so it is null until assigned.
 */
package com.google.android.gms.internal.measurement;

import java.time.ZonedDateTime;

/**
 * One minute of walking: its start, its steps, and whether it already counted as an active minute.
 */
public class MinuteBucket {
    public boolean counted;
    public ZonedDateTime start;
    public Integer steps;
}
