/*
 * OrdersAssistant only holds the database handle. ProfileAssistant keeps the consumer DAO and host
 * database for its callers, and sends each profile change, new and previous, to the callback given
 * at construction.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import ua.com.wl.dlp.data.db.DhbHostDatabase
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.dao.ConsumerDao
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile

/** Writes orders from the backend into the database. */
internal class OrdersAssistant(val database: UployalDatabase)

/** Writes the profile from the backend into the database and reports each change. */
internal class ProfileAssistant(
    val consumerDao: ConsumerDao,
    val dhbHostDb: DhbHostDatabase,
    private val onUpdated: suspend (Profile, Profile?) -> Unit,
) {
    /**
     * Only invokes onUpdated, so it suspends for as long as that callback runs.
     */
    suspend fun onProfileUpdated(new: Profile, old: Profile?) = onUpdated(new, old)
}
