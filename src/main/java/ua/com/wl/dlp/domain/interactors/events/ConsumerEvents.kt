/*
 * Events that the consumer interactor pushes through rankEvents when the consumer's rank changes
 * or is gone.
 */
package ua.com.wl.dlp.domain.interactors.events

sealed class ConsumerEvents {
    sealed class RanksEvent : ConsumerEvents() {
        /** The consumer has no rank. */
        object NoRankEvent : RanksEvent()

        /** The consumer reached a rank other than the one stored before. */
        data class RankEvent(val rankId: Int) : RanksEvent()
    }
}
