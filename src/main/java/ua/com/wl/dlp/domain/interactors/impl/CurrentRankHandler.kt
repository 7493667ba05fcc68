package ua.com.wl.dlp.domain.interactors.impl

import kotlin.Pair

import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse
import ua.com.wl.dlp.data.db.entities.embedded.consumer.rank.RankSelectionCriteria

internal class CurrentRankHandler(
    private val interactor: ConsumerInteractorImpl
) {

    /**
     * A null pair, or a pair with no active rank, is reported as a fatal error.
     */
    suspend operator fun invoke(data: Pair<RankResponse?, RankResponse?>?) {
        interactor.rankAssistant.processRankResponse(
            isFinalRank = data?.second == null,
            response = data?.first,
            nextRankCriteria = data
                ?.second
                ?.rankSelectionCriteria
                ?.let { criteria ->
                    RankSelectionCriteria(
                        totalRangeMin = criteria.totalRange?.min,
                        totalRangeMax = criteria.totalRange?.max,
                        activeRangeMin = criteria.activeRange?.min,
                        activeRangeMax = criteria.activeRange?.max,
                        visitRangeMin = criteria.visitRange?.min,
                        visitRangeMax = criteria.visitRange?.max,
                        checkRangeMin = criteria.checkRange?.min,
                        checkRangeMax = criteria.checkRange?.max,
                        levelRangeMin = criteria.levelRange?.min,
                        levelRangeMax = criteria.levelRange?.max,
                        bonusRangeMin = criteria.bonusRange?.min,
                        bonusRangeMax = criteria.bonusRange?.max,
                        nameRangeMin = criteria.nameRange?.min,
                        nameRangeMax = criteria.nameRange?.max,
                        pointRangeMin = criteria.pointRange?.min,
                        pointRangeMax = criteria.pointRange?.max,
                        orderRangeMin = criteria.orderRange?.min,
                        orderRangeMax = criteria.orderRange?.max,
                        periodRangeMin = criteria.periodRange?.min,
                        periodRangeMax = criteria.periodRange?.max,
                    )
                }
        )
    }
}
