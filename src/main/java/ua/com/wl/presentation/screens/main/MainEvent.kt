/*
 * Events the main screen emits: city, shop or chain requests, and an unrated order.
 */
package ua.com.wl.presentation.screens.main

import ua.com.wl.archetype.mvvm.livebus.Event

sealed class MainEvent : Event() {
	object RequireCity : MainEvent()
	object RequireShop : MainEvent()
	class RequireChain : MainEvent()
	data class UnratedOrder(val orderId: Int) : MainEvent()
}
