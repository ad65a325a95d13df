package com.google.android.gms.internal.measurement;

/**
 * One minute of walking: b the minute's start (ZonedDateTime), c its steps (Integer), a whether it
 * already counted as an active minute.
 */
public class M1 {
    public boolean a;
    public Object b;
    public Object c;
}
