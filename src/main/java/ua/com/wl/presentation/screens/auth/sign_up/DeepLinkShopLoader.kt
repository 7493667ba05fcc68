package ua.com.wl.presentation.screens.auth.sign_up

import kotlinx.coroutines.withContext
import ua.com.wl.dlp.utils.DeepLink
import ua.com.wl.dlp.utils.DeepLinksUtil
import ua.com.wl.utils.ioDispatcher

/**
 * Parses the text held in passwordInput as a deep link and stores the city id of the shop it names
 * into shopId.
 */
private suspend fun SignUpFragmentVM.loadDeepLinkShopId() {
    val deepLink = DeepLinksUtil.parse(passwordInput.e() as String?)
    // Only table-code deep links point to a shop
    val tableNumber = (deepLink as? DeepLink.TableCode)?.shopId ?: return
    // The fetch runs on ioDispatcher; a null response or missing city passes null to shopId.
    withContext(ioDispatcher) { fetchDeepLinkShop(tableNumber) }.handle { response ->
        shopId.m(response?.city?.id)
    }
}
