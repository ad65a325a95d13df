/*
 * Room database class for the "days" table. The invalidation tracker watches "days" with empty
 * shadow-table and view maps, the open delegate comes from DayDatabaseOpenDelegate, and no
 * auto-migrations or specs are declared. getDao lazily creates one shared DayDaoImpl.
 */
package com.galberio.stepcounter;

import androidx.room.InvalidationTracker;

import app.stats.DayDao;
import app.stats.DayDatabaseOpenDelegate;

import data.DayDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Database_Impl extends Database {
    /**
     * Marked volatile so that the unlocked first read in getDao sees a fully constructed
     * DayDaoImpl once another thread has published it.
     */
    public volatile DayDaoImpl daoImpl;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "days");
    }

    @Override
    public final androidx.room.RoomOpenDelegate createOpenDelegate() {
        return new DayDatabaseOpenDelegate(this);
    }

    @Override
    public final List createAutoMigrations(LinkedHashMap specs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap converters = new HashMap();
        converters.put(DayDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public final DayDao getDao() {
        DayDaoImpl impl;
        if (this.daoImpl != null) {
            return this.daoImpl;
        }
        // The second null check inside the lock stops two threads that both saw null from creating
        // two instances.
        synchronized (this) {
            if (this.daoImpl == null) {
                this.daoImpl = new DayDaoImpl(this);
            }
            impl = this.daoImpl;
        }
        return impl;
    }
}
