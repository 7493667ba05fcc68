/*
 * Turns a server rank response into the locally stored rank and reports changes through
 * eventHandler. processRankResponse runs inside one Room transaction: it maps the response to a
 * Rank, reads the previous rank, replaces or deletes it, then calls the event handler. This keeps
 * the read, the write and the event in one step.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import androidx.room.withTransaction
import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.embedded.consumer.rank.RankPermissions
import ua.com.wl.dlp.data.db.entities.embedded.consumer.rank.RankSelectionCriteria
import ua.com.wl.dlp.domain.interactors.events.ConsumerEvents

internal class RankAssistant(
    val database: UployalDatabase,
    private val eventHandler: suspend (ConsumerEvents.RanksEvent) -> Unit
) {
    suspend fun processRankResponse(
        isFinalRank: Boolean,
        response: RankResponse?,
        nextRankCriteria: RankSelectionCriteria?
    ) = database.withTransaction {
        val rank: Rank? = response?.let {
            // The final rank has no next rank, so its selection criteria are dropped even if
            // given.
            val rankSelectionCriteria = if (isFinalRank) null else nextRankCriteria
            Rank(
                0,
                it.id,
                it.level,
                it.name,
                it.description,
                it.iconUrl,
                it.color,
                it.isCurrent,
                it.isAchieved,
                it.isHidden,
                it.isDefault,
                it.permissions.let { permissions ->
                    RankPermissions(
                        permissions.limit,
                        permissions.canMakeOrders,
                        permissions.canUseBonuses,
                        permissions.canUseCoupons,
                        permissions.canUsePromotions,
                        permissions.canInviteFriends
                    )
                },
                rankSelectionCriteria
            )
        }

        // Read before the write so the old rank id can still be compared after insertRank replaces
        // it.
        val oldRank = database.consumerDao().getRank()
        if (rank == null) {
            // A null response means the consumer has no rank, so the stored one is removed.
            database.consumerDao().deleteRank()
        } else {
            database.consumerDao().insertRank(rank)
        }

        // NoRankEvent is sent for every null response; RankEvent is sent only when the rank id
        // differs from the one stored before.
        if (rank == null) {
            eventHandler(ConsumerEvents.RanksEvent.NoRankEvent)
        } else if (rank.rankId != oldRank?.rankId) {
            eventHandler(ConsumerEvents.RanksEvent.RankEvent(rank.rankId))
        }
    }
}
