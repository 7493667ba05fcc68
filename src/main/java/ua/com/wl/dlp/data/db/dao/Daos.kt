/*
 * Declares the data-access contracts that the storage code calls: suspend functions for one-shot
 * reads and writes, and Flow for values that re-emit when their tables change. ConsumerDao_Impl,
 * OrdersDao_Impl and CitiesDao_Impl implement three of them.
 */
package ua.com.wl.dlp.data.db.dao

import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.orders.order.Order
import ua.com.wl.dlp.data.db.entities.pre_orders.LastPreOrder
import ua.com.wl.dlp.data.db.entities.shop.Chain
import ua.com.wl.dlp.data.db.entities.shop.City

interface ConsumerDao {
    suspend fun getProfile(): Profile?
    suspend fun updateProfile(profile: Profile)
    /**
     * Emits null while no profile row exists.
     */
    fun observeProfile(): Flow<Profile?>
    suspend fun getRank(): Rank?
    suspend fun insertRank(rank: Rank)
    suspend fun deleteRank()
    fun observeRank(): Flow<Rank?>
}

interface OrdersDao {
    suspend fun containsOrder(id: Int): Boolean
    suspend fun getOrder(id: Int): Order?
    suspend fun insert(order: Order)
    suspend fun update(order: Order)
    suspend fun deleteAll()
    /**
     * Emits the whole list, ordered by position, after each change to the orders table.
     */
    fun observeOrders(): Flow<List<Order>>
}

interface LastPreOrderDao {
    suspend fun upsert(order: LastPreOrder)
    suspend fun getById(id: Int): LastPreOrder?
}

interface CitiesDao {
    suspend fun containsCity(id: Int): Boolean
    suspend fun insertCity(city: City)
    suspend fun updateCity(city: City)
    /** Marks one city as the consumer's own and clears the mark on the others. */
    suspend fun updateNativeCity(id: Int)
    suspend fun getNativeCity(): City?
    fun observeNativeCity(): Flow<City?>
    /**
     * Replaces all stored chains at once; an empty list clears them.
     */
    suspend fun replaceChains(chains: List<Chain>)
    suspend fun getCurrentChain(): Chain?
}
