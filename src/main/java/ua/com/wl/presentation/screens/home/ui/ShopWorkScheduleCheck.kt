/*
 * Runs the shop work schedule check as a plain () -> Unit callback, launching it in the given
 * scope only when the business has delivery configured. The current shop and the view model's
 * warning store are handed to Context.checkShopWorkSchedule.
 */
package ua.com.wl.presentation.screens.home.ui

import android.content.Context
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs
import ua.com.wl.presentation.screens.home.HomeFragmentVM

internal class ShopWorkScheduleCheck(
    private val lifecycleScope: CoroutineScope,
    private val businessInfo: State<BusinessInfoPrefs?>,
    private val context: Context,
    private val viewModel: HomeFragmentVM,
    private val shopState: State<Shop?>,
) : () -> Unit {

    override fun invoke() {
        // A null businessInfo, or a null or false deliveryConfig, skips the check.
        if (businessInfo.value?.deliveryConfig == true) lifecycleScope.launch {
            context.checkShopWorkSchedule(
                shopState.value,
                viewModel.warnScheduleDataStore,
            )
        }
    }
}
