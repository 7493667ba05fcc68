/*
 * Reads a shop id and an optional rubric from the extras and loads that shop once for the page's
 * layout.
 */
package ua.com.wl.presentation.screens.shop.shop_info

import android.app.Application
import android.os.Bundle
import androidx.databinding.Observable
import androidx.lifecycle.liveData
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.interactors.ShopsInteractor

/** One info tab ("rubric") of a shop: the shop, and which tab's cards to show. */
class ShopInfoFragmentVM(
    extras: Bundle,
    application: Application,
    @JvmField val configurator: Configurator,
    shopsInteractor: ShopsInteractor,
) : StatelessFragmentViewModel(application), Observable {
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {}
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {}

    /**
     * Null when the arguments carry no "rubric".
     */
    @JvmField
    val selectedTab: String? = extras.getString("rubric")

    /**
     * The liveData block runs when an observer first becomes active. A failed load emits nothing,
     * so shop holds no value and the page stays without data.
     */
    @JvmField
    val shop = liveData { shopsInteractor.getShop(extras.getInt("shop_id"), null).getOrNull()?.let { emit(it) } }
}
