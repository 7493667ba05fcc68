/*
 * Two-state switch that the card fragment reads to show or hide the barcode image.
 */
package ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card

/** What the card screen shows: the number field alone, or with the barcode of a scanned card. */
sealed class SignUpByLoyaltyCardUiState {
    object InputLayout : SignUpByLoyaltyCardUiState()
    object BarcodeLayout : SignUpByLoyaltyCardUiState()
}
