/*
 * Offer-click callback that runs the shop work-schedule check, then passes the offer and current
 * shop id to the view model.
 */
package ua.com.wl.presentation.screens.home.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue

import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.presentation.screens.home.HomeFragmentVM

internal class NoveltyClickHandler(
    private val checkShopWorkSchedule: () -> Unit,
    private val viewModel: HomeFragmentVM,
    private val shopState: State<Shop?>
): (Offer) -> Unit {
    override fun invoke(offer: Offer) {
        // The check runs before the view model call and returns no value to gate it.
        checkShopWorkSchedule()
        // The shop is read on each click, so a null shop passes a null id.
        val shop by shopState
        viewModel.onNoveltyClick(offer, shop?.id)
    }
}
