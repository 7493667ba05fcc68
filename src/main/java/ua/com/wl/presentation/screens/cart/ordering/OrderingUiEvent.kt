/*
 * Lists the checkout form's events, which OrderingFragmentVM.handle turns into pre-order param
 * changes or actions.
 */
package ua.com.wl.presentation.screens.cart.ordering

/** A change made on the checkout form; the view model also sends field values back to the form. */
sealed class OrderingUiEvent {
    data class NumberTable(val value: String?) : OrderingUiEvent()
    data class StreetName(val value: String?) : OrderingUiEvent()
    data class HouseNumber(val value: String?) : OrderingUiEvent()
    data class OfficeNumber(val value: String?) : OrderingUiEvent()
    data class HouseEntrance(val value: String?) : OrderingUiEvent()
    data class FloorNumber(val value: String?) : OrderingUiEvent()
    data class IntercomCode(val value: String?) : OrderingUiEvent()
    data class Comment(val value: String?) : OrderingUiEvent()
    data class PaymentBanknote(val value: String?) : OrderingUiEvent()
    /**
     * Unlike the other fields, the raw text is non-null; handle parses it to an Int and stores
     * null when it does not parse.
     */
    data class PersonsCount(val value: String) : OrderingUiEvent()
    object TimeAsSoonAsPossible : OrderingUiEvent()
    /**
     * Asks the view model to send the pre-order; it has no effect while a send is loading or no
     * payment method is set.
     */
    object SUBMIT : OrderingUiEvent()
}
