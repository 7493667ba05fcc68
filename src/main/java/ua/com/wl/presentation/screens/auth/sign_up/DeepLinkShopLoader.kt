package ua.com.wl.presentation.screens.auth.sign_up

import kotlinx.coroutines.withContext
import ua.com.wl.dlp.utils.DeepLink
import ua.com.wl.dlp.utils.DeepLinksUtil
import ua.com.wl.utils.ioDispatcher

/**
 * Parses the text held in launchLink as a deep link and stores the city id of the shop it names
 * into deepLinkCityId.
 */
internal suspend fun SignUpFragmentVM.getDeepLinkShopId() {
    val deepLink = DeepLinksUtil.parse(launchLink.value)
    // Only table-code deep links point to a shop
    val shopId = (deepLink as? DeepLink.TableCode)?.shopId ?: return
    // The fetch runs on ioDispatcher; a null response or missing city passes null to deepLinkCityId.
    withContext(ioDispatcher) { fetchDeepLinkShop(shopId) }.onSuccess { response ->
        deepLinkCityId.value = response.city.id
    }
}
