/*
 * Keeps one boolean per shop in a private SharedPreferences file, keyed by the shop id as a
 * decimal string, so shop 42 uses key "42".
 */
package ua.com.wl.dlp.data.store.proto

import android.content.Context
import androidx.core.content.edit

/** Per shop, whether the "shop is closed now" warning is still to be shown. */
class WarnScheduleDataStore(context: Context) {
    private val prefs = context.getSharedPreferences("warn_schedule_store", Context.MODE_PRIVATE)

    /**
     * An id never written reads as true, so the warning stays due until setNeedShowWarn stores
     * false for it.
     */
    fun needShowWarn(shopId: Int): Boolean = prefs.getBoolean(shopId.toString(), true)

    fun setNeedShowWarn(shopId: Int, value: Boolean) = prefs.edit { putBoolean(shopId.toString(), value) }
}
