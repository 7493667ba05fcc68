/*
 * Concrete Room database for the consumer's data. openHelper is shared with DhbHostDatabase_Impl.
 * It runs the given CREATE statements on first open, drops the named tables when Room rebuilds the
 * schema, and fingerprints the schema by hashing its statements. The profile, rank and orders
 * tables keep each row's body in a TEXT data column beside a few plain columns. Each DAO is
 * created on first request and kept in a volatile field.
 */
package ua.com.wl.dlp.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.function.Consumer;

import ua.com.wl.dlp.data.db.dao.ConsumerDao;
import ua.com.wl.dlp.data.db.dao.ConsumerDao_Impl;
import ua.com.wl.dlp.data.db.dao.LastPreOrderDao;
import ua.com.wl.dlp.data.db.dao.LastPreOrderDao_Impl;
import ua.com.wl.dlp.data.db.dao.OrdersDao;
import ua.com.wl.dlp.data.db.dao.OrdersDao_Impl;

public final class UployalDatabase_Impl extends UployalDatabase {
    private volatile ConsumerDao _consumerDao;
    private volatile OrdersDao _ordersDao;
    private volatile LastPreOrderDao _lastPreOrderDao;

    /**
     * Statement order is part of the schema hash, so reordering these statements changes it just
     * as editing one does.
     */
    static final String[] TABLES = {
            "CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `rank` (`id` INTEGER NOT NULL, `rank_id` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `last_sync` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `last_pre_order` (`id` INTEGER NOT NULL, `pre_order_id` INTEGER NOT NULL, `readiness_datetime` TEXT NOT NULL, `is_online_payment` INTEGER NOT NULL, `is_not_paid` INTEGER NOT NULL, `show_dialog_ordering_created` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    };

    /** Open helper over the given tables; the schema is created on first open and dropped on upgrade,
     * and each open starts the invalidation tracker. */
    static SupportSQLiteOpenHelper openHelper(DatabaseConfiguration config, final String[] tables, final String[] names,
            final Consumer<SupportSQLiteDatabase> onOpen) {
        // Every database built through this helper has schema version 1.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                for (String sql : tables) db.execSQL(sql);
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Tables are dropped by name, not by statement, so a table created from tables but
                // missing from names survives a rebuild.
                for (String name : names) db.execSQL("DROP TABLE IF EXISTS `" + name + "`");
            }

            // There is nothing to seed on creation; createAllTables makes the tables.
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Both databases pass internalInitInvalidationTracker here, so change tracking
                // starts on every open.
                onOpen.accept(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Every schema passes validation, so Room never rejects an opened file over its
                // tables; schema changes show up only through the hash.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // The hash of the joined statements serves as both the identity hash and the legacy hash.
        // Any change to a CREATE statement therefore changes the value Room records for the file
        // and checks it against.
        String hash = String.valueOf(String.join(";", tables).hashCode());
        // A null config.name gives an in-memory database, as with any SupportSQLiteOpenHelper.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(new RoomOpenHelper(config, delegate, hash, hash)).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return openHelper(config, TABLES, new String[]{"profile", "rank", "orders", "last_pre_order"}, this::internalInitInvalidationTracker);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "profile", "rank", "orders", "last_pre_order");
    }

    @Override
    public void clearAllTables() {
        performClear(false, "profile", "rank", "orders", "last_pre_order");
    }

    @Override
    public ConsumerDao consumerDao() {
        // Created on first call and reused after that; the volatile field makes the stored DAO
        // visible to other threads.
        if (_consumerDao == null) _consumerDao = new ConsumerDao_Impl(this);
        return _consumerDao;
    }

    @Override
    public OrdersDao ordersDao() {
        if (_ordersDao == null) _ordersDao = new OrdersDao_Impl(this);
        return _ordersDao;
    }

    @Override
    public LastPreOrderDao lastPreOrderDao() {
        if (_lastPreOrderDao == null) _lastPreOrderDao = new LastPreOrderDao_Impl(this);
        return _lastPreOrderDao;
    }
}
