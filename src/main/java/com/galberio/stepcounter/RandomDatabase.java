/*
 * Constructing this class overwrites CounterService's static step and minute counters, so anything
 * that reads them afterward sees the values set here.
 */
package com.galberio.stepcounter;

import androidx.fragment.app.IndexedCallback;
import androidx.room.InvalidationTracker;

import app.stats.DayDao;

import java.util.Random;

/**
 * Database serving the IndexedCallback DAO, with daily steps fixed at 2345. It creates no invalidation
 * tracker.
 */
public class RandomDatabase extends Database {
    public final Random random = new Random();
    public final IndexedCallback dao = new IndexedCallback(6, this);

    public RandomDatabase() {
        CounterService.dailySteps = 2345;
        // activeMinutes is 23.45 scaled by a random factor in [0.9, 1.1) and truncated, so it
        // lands between 21 (0.9 × 23.45 = 21.1) and 25.
        CounterService.activeMinutes = (int) (((new Random().nextDouble() * 0.2d) + 0.9d) * (2345 / 100.0d));
    }

    @Override
    public final DayDao getDao() {
        return this.dao;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return null;
    }
}
