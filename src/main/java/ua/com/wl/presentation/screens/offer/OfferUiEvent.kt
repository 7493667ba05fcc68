/*
 * The offer screen's event type, a UiEvent kind left open; CollectBonuses is the one event it
 * declares.
 */
package ua.com.wl.presentation.screens.offer

import ua.com.wl.presentation.screens.UiEvent

/** The offer screen's own events. */
open class OfferUiEvent : UiEvent() {
    object CollectBonuses : OfferUiEvent()
}
