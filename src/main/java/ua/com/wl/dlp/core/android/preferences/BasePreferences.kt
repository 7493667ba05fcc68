/*
 * Wraps the app's private "AppPreferences" store for subclasses. observeString turns change
 * callbacks into a Flow that emits only when the "app_theme" key changes, and emits nothing on
 * collection until such a change. resetBoolean writes false under any key.
 */
package ua.com.wl.dlp.core.android.preferences

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

abstract class BasePreferences(context: Context) {
    val sharedPreferences = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)

    fun observeString(defaultValue: String): Flow<String?> = callbackFlow {
        val preferencesListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "app_theme") {
                trySend(sharedPreferences.getString("app_theme", defaultValue))
            }
        }
        // The listener is registered per collector, so each collection of the flow gets its own
        // listener.
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferencesListener)
        // Keeps the flow open until the collector cancels, then unregisters so the listener does
        // not outlive the collection.
        awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferencesListener) }
    }

    companion object {
        @JvmStatic
        fun BasePreferences.resetBoolean(key: String) {
            // apply() commits asynchronously, so an immediate read in the same process already
            // sees false.
            sharedPreferences.edit().putBoolean(key, false).apply()
        }
    }
}
