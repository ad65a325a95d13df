/*
 * Room database for the day records; the singleton is created on the first request, every later
 * call returns it, and getDao gives access to the days.
 */
package com.galberio.stepcounter;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.stats.DayDao;

/**
 * The app's database of days. getInstance opens it once and hands out the same instance.
 */
public abstract class Database extends RoomDatabase {
    private static Database instance;

    /**
     * Synchronized so that two threads calling at the same time cannot both open a database.
     */
    public static synchronized Database getInstance(Context context) {
        if (instance == null) {
            Database_Impl database = new Database_Impl();
            // The application context is passed, so no activity context reaches the long-lived
            // instance.
            database.open(context.getApplicationContext(), "database");
            instance = database;
        }
        return instance;
    }

    public abstract DayDao getDao();
}
