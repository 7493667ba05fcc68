/*
 * Picks two ranks from a paged rank list: the first active rank, and the rank flagged for the
 * current user, which falls back to that active rank.
 */
package ua.com.wl.dlp.domain.interactors.impl

import kotlin.Pair

import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse
import ua.com.wl.dlp.domain.Result

internal object CurrentRankMapper {

    operator fun invoke(
        data: PagedResponse<RankResponse>?
    ): Result<Pair<RankResponse?, RankResponse?>> {
        val rankItems = data?.items
        val activeRank = rankItems?.find(RankResponse::isActive)
        val currentRank = rankItems?.firstOrNull(RankResponse::isCurrentUser) ?: activeRank
        // Always returns Success, with null where nothing matches. Items with none flagged for the
        // current user give the pair (active, active).
        return Result.Success(currentRank to activeRank)
    }
}
