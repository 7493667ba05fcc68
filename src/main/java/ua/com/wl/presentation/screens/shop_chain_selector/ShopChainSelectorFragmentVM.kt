/*
 * Loads the chains, marks the current one and changes it on request. Success is reported through
 * uiEvent so that the fragment can navigate.
 */
package ua.com.wl.presentation.screens.shop_chain_selector

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.data.db.entities.shop.Chain
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.shop_chain_selector.ui_event.ShopChainUiEvent

/** The business's shop chains; choosing one makes it the current chain and goes home. */
class ShopChainSelectorFragmentVM(
    application: Application,
    private val shopsInteractor: ShopsInteractor,
) : StatelessFragmentViewModel(application) {

    /**
     * Written both by the chain list and by this view model; the fragment resets it to NONE after
     * handling an event.
     */
    val uiEvent = MutableStateFlow<UiEvent>(UiEvent.NONE)
    val currentChain = MutableStateFlow<Chain?>(null)

    val chains = flow {
        // A cold flow: each collection calls loadAndStoreGroups again. A failure yields an empty
        // list and no current chain.
        val chains = shopsInteractor.loadAndStoreGroups().getOrNull().orEmpty()
        // The first chain flagged isCurrent wins; the value is null if none is flagged.
        currentChain.value = chains.firstOrNull { it.isCurrent }
        emit(PagingData.from(chains))
    }

    fun selectChain(chainId: Int) = viewModelScope.launch {
        // On failure neither currentChain nor uiEvent changes, so the screen stays as it is.
        shopsInteractor.selectChain(chainId).onSuccess {
            currentChain.value = it
            uiEvent.value = ShopChainUiEvent.GoHome
        }
    }
}
