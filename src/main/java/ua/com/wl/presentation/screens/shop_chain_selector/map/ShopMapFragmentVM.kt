/*
 * Backs a shop map dialog: it reads a location string and a shop id from the launch extras, then
 * streams the shop list into LiveData. On creation it fetches the profile's gln and, if chains are
 * enabled, the current chain id. It passes both to the shop query, and on each emitted list
 * selects the shop whose id matches the extras. The view can later change the selection with
 * selectShop.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.map

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import ua.com.wl.archetype.mvvm.view.fragment.dialog.StatelessDialogFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.core.extensions.lifecycle.updateValue
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor

class ShopMapFragmentVM @AssistedInject constructor(
    @Assisted extras: Bundle,
    application: Application,
    private val configurator: Configurator,
    private val shopsInteractor: ShopsInteractor,
    private val consumerInteractor: ConsumerInteractor,
    businessDataStore: BusinessDataStore
) : StatelessDialogFragmentViewModel(application) {

    val currentLocation = extras.getString("current_location")
    /**
     * A missing "shop_id" key reads as 0, so no shop is preselected unless one has id 0.
     */
    private val shopId = extras.getInt("shop_id")

    /**
     * Read once at construction, so later changes to the setting do not affect this instance.
     */
    private val chainSelectionEnabled = shopsInteractor.isChainsEnabled()

    val selectedShop = MutableLiveData<Shop?>()
    val shops = MutableLiveData<List<Shop>>()

    init {
        viewModelScope.launch { collectShops() }
    }

    private suspend fun collectShops() {
        val gln = fetchProfile()?.gln
        val chainId = fetchCurrentChainId()
        // Each emitted list re-selects the shop matching the extras id, replacing any choice made
        // through selectShop.
        shopsInteractor.observeShops(gln, chainId, configurator.showOnlyLegalShops()).collectLatest { shops ->
            val selectedShop = shops.firstOrNull { it.id == shopId }
            this.selectedShop.updateValue(selectedShop)
            this.shops.updateValue(shops)
        }
    }

    // The current chain is only looked up when chain selection is enabled.
    private suspend fun fetchCurrentChainId(): Int? {
        val currentChain = if (chainSelectionEnabled) shopsInteractor.getCurrentShopChain().getOrNull() else null
        return currentChain?.id
    }

    /**
     * A failed profile lookup yields null, so the shop query then receives a null gln.
     */
    private suspend fun fetchProfile(): Profile? = consumerInteractor.getProfile().getOrNull()

    fun selectShop(shopId: Int?) {
        // Searches only the last emitted list, so an id with no match there, or no list yet,
        // clears the selection.
        val selectedShop = shops.value?.let { list -> list.firstOrNull { it.id == shopId } }
        this.selectedShop.updateValue(selectedShop)
    }

    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<ShopMapFragmentVM>
}
