/*
 * Concrete Room database for cities and chains. It reuses UployalDatabase_Impl.openHelper with its
 * own two CREATE statements and table names, and it wires the invalidation tracker on each open.
 */
package ua.com.wl.dlp.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ua.com.wl.dlp.data.db.dao.CitiesDao;
import ua.com.wl.dlp.data.db.dao.CitiesDao_Impl;

public final class DhbHostDatabase_Impl extends DhbHostDatabase {
    private volatile CitiesDao _citiesDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The names array must list every table created above, because dropAllTables drops only
        // the tables named in it.
        return UployalDatabase_Impl.openHelper(config, new String[]{
                "CREATE TABLE IF NOT EXISTS `city` (`id` INTEGER NOT NULL, `name` TEXT, `is_native` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `chain` (`id` INTEGER NOT NULL, `name` TEXT, `establishments_count` INTEGER, `is_current` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        }, new String[]{"city", "chain"}, this::internalInitInvalidationTracker);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "city", "chain");
    }

    @Override
    public void clearAllTables() {
        // false tells Room that no table has foreign keys, so clearing needs no foreign-key
        // handling.
        performClear(false, "city", "chain");
    }

    @Override
    public CitiesDao citiesDao() {
        if (_citiesDao == null) _citiesDao = new CitiesDao_Impl(this);
        return _citiesDao;
    }
}
