/*
 * Adds the retail screen's data to the base promotions model: the first shop of the consumer's
 * native city, the current shop chain, business info, and the delivery, takeaway and login-stub
 * flags. Shop and chain load once, at creation.
 */
package ua.com.wl.presentation.screens.promotions

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.wl.dlp.data.db.entities.shop.Chain
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.PagingUiState
import ua.com.wl.presentation.screens.promotions_retail.AbsPromotionsFragmentVM
import kotlinx.coroutines.flow.Flow

/**
 * The promotions of a retail business, with the shop of the consumer's city and its chain: the
 * shop's delivery and takeaway, and a log-in prompt for guests.
 */
class PromotionsRetailFragmentVM(
    application: Application,
    promotionsInteractor: PromotionsInteractor,
    shopsInteractor: ShopsInteractor,
    businessDataStore: BusinessDataStore,
) : AbsPromotionsFragmentVM(application, promotionsInteractor) {
    @JvmField
    val pagingState: Flow<PagingUiState> = uiState
    @JvmField
    val shop = MutableLiveData<Shop>()
    @JvmField
    val chain = MutableLiveData<Chain>()
    @JvmField
    val businessInfo: LiveData<BusinessInfoPrefs> = businessDataStore.businessInfoFlow().asLiveData()
    @JvmField
    val deliverySelected = MutableLiveData(true)
    @JvmField
    val takeawaySelected = MutableLiveData(false)
    @JvmField
    val showLoginStub = MutableLiveData(false)

    init {
        viewModelScope.launch {
            // Without a native city the id is null, and shops are still requested with a null
            // city.
            val cityId = shopsInteractor.getNativeCity().getOrNull()?.id
            // Only the first shop of the result is kept. On failure or an empty list, shop stays
            // without a value, and the chain still loads afterwards.
            shopsInteractor.getShops(cityId, false, null, null, 1, 1).getOrNull()?.firstOrNull()?.let { shop.value = it }
            shopsInteractor.getCurrentShopChain().getOrNull()?.let { chain.value = it }
        }
    }
}
