/*
 * Turns a pair of rank responses into one call to the rank assistant. The first element is the
 * rank response to process. The second, when present, supplies the selection criteria for the next
 * rank.
 */
package ua.com.wl.dlp.domain.interactors.impl

import kotlin.Pair

import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse
import ua.com.wl.dlp.data.db.entities.embedded.consumer.rank.RankSelectionCriteria

internal class CurrentRankHandler(
    private val interactor: ConsumerInteractorImpl
) {

    /**
     * A null pair behaves like a pair of nulls: the assistant gets no response, no next-rank
     * criteria, and isFinalRank set to true.
     */
    suspend operator fun invoke(data: Pair<RankResponse?, RankResponse?>?) {
        // The rank counts as final exactly when there is no second element. Each criterion's
        // current and required values are copied into a pair of RankSelectionCriteria fields whose
        // names differ from the source, for example visitsCount takes paymentsInBonusesAmount. A
        // missing criterion leaves both of its fields null.
        interactor.rankAssistant.processRankResponse(
            isFinalRank = data?.second == null,
            response = data?.first,
            nextRankCriteria = data
                ?.second
                ?.selectionCriteria
                ?.let { criteria ->
                    RankSelectionCriteria(
                        purchasesAmount = criteria.paymentsInMoneyAmount?.current,
                        purchasesAmountRequired = criteria.paymentsInMoneyAmount?.required,
                        purchasesCount = criteria.paymentCount?.current,
                        purchasesCountRequired = criteria.paymentCount?.required,
                        visitsCount = criteria.paymentsInBonusesAmount?.current,
                        visitsCountRequired = criteria.paymentsInBonusesAmount?.required,
                        referralsCount = criteria.referralCount?.current,
                        referralsCountRequired = criteria.referralCount?.required,
                        bonusesEarned = criteria.accumulatedBonusesAmount?.current,
                        bonusesEarnedRequired = criteria.accumulatedBonusesAmount?.required,
                        daysActive = criteria.daysRegistered?.current,
                        daysActiveRequired = criteria.daysRegistered?.required,
                        profileFilled = criteria.profileDataFilled?.current,
                        profileFilledRequired = criteria.profileDataFilled?.required,
                        reviewsCount = criteria.orderCommentCount?.current,
                        reviewsCountRequired = criteria.orderCommentCount?.required,
                        ordersCount = criteria.accumulatedCashBackAmount?.current,
                        ordersCountRequired = criteria.accumulatedCashBackAmount?.required,
                    )
                }
        )
    }
}
