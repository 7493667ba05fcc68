/*
 * Pages shops from ShopsInteractor with every filter off and closed shops shown, searched by one
 * string. That string is the typed query, or, while the query is blank, the "current_location"
 * extra, which currentLocation can later replace.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.search_shop

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.utils.createDefaultPagingConfig

/** Shops whose name holds the query; with no query, all shops, nearest first once the user's location ("lat;lng") is known. */
class SearchShopFragmentVM(
    extras: Bundle,
    application: Application,
    shopsInteractor: ShopsInteractor,
) : StatelessFragmentViewModel(application) {

    val searchQuery = MutableStateFlow("")
    val uiEvent = MutableStateFlow<UiEvent>(UiEvent.NONE)
    val currentLocation = MutableStateFlow(extras.getString("current_location"))

    /**
     * Each change of query or location cancels the previous paging flow. A query of "  " falls
     * back to the location, and a blank query with no location searches with null. cachedIn keeps
     * the loaded pages for new collectors for the view model's life.
     */
    val shops = combine(searchQuery, currentLocation) { query, location -> query.ifBlank { location } }.flatMapLatest { search ->
        shopsInteractor.getShops(
            cityId = null, chainId = null, shopTypes = null, searchQuery = search,
            filter = false, showClosed = true, filterAllowedForOrder = false, pagingConfig = createDefaultPagingConfig(),
        )
    }.cachedIn(viewModelScope)
}
