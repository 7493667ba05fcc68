/*
 * Bonus collection states: in progress, or done with a success flag and an optional error.
 */
package ua.com.wl.presentation.screens.offer

sealed class OfferUiState {
    object BonusesCollecting : OfferUiState()
    data class BonusesCollected(
        val isSuccess: Boolean,
        val throwable: Throwable?
    ) : OfferUiState()
}
