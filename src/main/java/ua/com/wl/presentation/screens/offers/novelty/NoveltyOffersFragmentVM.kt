/*
 * Exposes the paged novelty offers for NoveltyOffersFragment to collect, 20 per page. The module's
 * factory builds it with shared dependencies, but only the offers interactor is read here.
 */
package ua.com.wl.presentation.screens.offers.novelty

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.dlp.domain.interactors.OffersInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor

/** The novelty offers of all shops, paged. */
class NoveltyOffersFragmentVM(
    application: Application,
    offersInteractor: OffersInteractor,
    configurator: Configurator,
    cartInteractor: CartInteractor,
    shopsInteractor: ShopsInteractor,
    businessDataStore: BusinessDataStore,
) : StatelessFragmentViewModel(application) {
    /**
     * cachedIn keeps the loaded pages in viewModelScope, so a recreated view that collects again
     * gets them back without a new first load.
     */
    val offers = offersInteractor.getOffers(null, true, null, PagingConfig(20)).cachedIn(viewModelScope)
}
