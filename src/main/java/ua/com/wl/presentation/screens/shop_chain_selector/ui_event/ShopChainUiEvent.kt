/*
 * Lists the events the chain selector and shop search write into their event holders. ShopInfo and
 * ShopMap carry a shop id, SelectChain carries a chain id, and ChainInfo carries the whole chain.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.ui_event

import ua.com.wl.dlp.data.db.entities.shop.Chain
import ua.com.wl.presentation.screens.UiEvent

/** What the chain selector and the shop search ask their screens to do. */
sealed class ShopChainUiEvent : UiEvent() {
    object GoHome : ShopChainUiEvent()
    data class ShopInfo(val id: Int) : ShopChainUiEvent()
    data class ShopMap(val id: Int) : ShopChainUiEvent()
    data class SelectChain(val chainId: Int) : ShopChainUiEvent()
    data class ChainInfo(val chain: Chain) : ShopChainUiEvent()
}
