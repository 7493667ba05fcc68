/*
 * Declares the app's two Room databases and the DAOs each one exposes; the _Impl classes build
 * their schemas and hand out the DAOs.
 */
package ua.com.wl.dlp.data.db

import androidx.room.RoomDatabase
import ua.com.wl.dlp.data.db.dao.CitiesDao
import ua.com.wl.dlp.data.db.dao.ConsumerDao
import ua.com.wl.dlp.data.db.dao.LastPreOrderDao
import ua.com.wl.dlp.data.db.dao.OrdersDao

/** The consumer's own data: profile, rank, orders, last pre-order. Cleared on sign-out. */
abstract class UployalDatabase : RoomDatabase() {
    /**
     * UployalDatabase_Impl implements these accessors, creating each DAO once and reusing it.
     */
    abstract fun consumerDao(): ConsumerDao
    abstract fun ordersDao(): OrdersDao
    abstract fun lastPreOrderDao(): LastPreOrderDao
}

/** The business's directory data that outlives a sign-out: cities and shop chains. */
abstract class DhbHostDatabase : RoomDatabase() {
    abstract fun citiesDao(): CitiesDao
}
