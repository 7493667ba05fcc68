package ua.com.wl.presentation.screens.auth.sign_up

import kotlinx.coroutines.withContext
import ua.com.wl.dlp.utils.DeepLink
import ua.com.wl.dlp.utils.DeepLinksUtil
import ua.com.wl.utils.ioDispatcher

/**
 * Parses the text held in launchLink as a deep link and stores the city id of the shop it names
 * into shopId.
 */
internal suspend fun SignUpFragmentVM.getDeepLinkShopId() {
    val deepLink = DeepLinksUtil.parse(launchLink.value)
    // Only table-code deep links point to a shop
    val tableNumber = (deepLink as? DeepLink.TableCode)?.shopId ?: return
    // The fetch runs on ioDispatcher; a null response or missing city passes null to shopId.
    withContext(ioDispatcher) { fetchDeepLinkShop(tableNumber) }.onSuccess { response ->
        shopId.value = response.city.id
    }
}
