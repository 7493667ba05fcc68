/*
 * Warns once per shop that the shop is closed. When the shop's current work status is Closed and
 * the store still asks for the warning, the flag is cleared on the IO dispatcher before the dialog
 * appears, and then a dialog shows the schedule notice followed by the status message.
 */
package ua.com.wl.presentation.screens.home.ui

import android.content.Context
import io.uployal.mashket.R
import kotlinx.coroutines.withContext
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.db.entities.shop.extensions.ShopPreOrderWorkScheduleStatus
import ua.com.wl.dlp.data.db.entities.shop.extensions.getCurrentWorkStatus
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore
import ua.com.wl.utils.ioDispatcher
import ua.com.wl.utils.showMaterialDialog

suspend fun Context.checkShopWorkSchedule(shop: Shop?, warnScheduleDataStore: WarnScheduleDataStore) {
    val shopWorkStatus = shop?.getCurrentWorkStatus()
    // A null shop gives a null status, which fails the is-check, so the smart cast allows shop.id
    // without a null check.
    if (shopWorkStatus is ShopPreOrderWorkScheduleStatus.Closed && warnScheduleDataStore.needShowWarn(shop.id)) {
        withContext(ioDispatcher) {
            warnScheduleDataStore.setNeedShowWarn(shop.id, false)
        }
        var message = getString(R.string.PLEASE_CONSIDER_WORK_SCHEDULE)
        message = "$message\n${shopWorkStatus.getMessage(this)}"
        showMaterialDialog(
            this,
            title = getString(R.string.ATTENTION),
            message = message,
            positiveButtonText = getString(R.string.CLOSE),
            negativeAction = null,
            positiveAction = { it.dismiss() }
        )
    }
}
