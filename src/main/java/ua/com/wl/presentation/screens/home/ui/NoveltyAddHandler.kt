/*
 * Offer callback that passes the offer and the current shop's id to the view model's novelty-add
 * handler.
 */
package ua.com.wl.presentation.screens.home.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue

import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.presentation.screens.home.HomeFragmentVM

internal class NoveltyAddHandler(
    private val viewModel: HomeFragmentVM,
    private val shopState: State<Shop?>
): (Offer) -> Unit {
    override fun invoke(offer: Offer) {
        // The shop is read on each call, and no shop yields a null id.
        val shop by shopState
        viewModel.onNoveltyAdd(offer, shop?.id)
    }
}
