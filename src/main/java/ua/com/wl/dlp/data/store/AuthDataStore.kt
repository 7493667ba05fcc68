/*
 * Keeps one nullable token string in a private SharedPreferences file under a single key. getToken
 * and getAuthToken read that key, and setToken writes it through edit, which applies
 * asynchronously by default.
 */
package ua.com.wl.dlp.data.store

import android.content.Context
import androidx.core.content.edit

/** The consumer's session token; none means a guest. */
class AuthDataStore(context: Context) {
    private val prefs = context.getSharedPreferences("auth_store", Context.MODE_PRIVATE)

    fun getToken(): String? = prefs.getString(KEY_TOKEN, null)

    /**
     * Does not suspend; it returns whatever getToken reads at that moment.
     */
    suspend fun getAuthToken(): String? = getToken()

    /**
     * Passing null removes the key, so later reads return null again.
     */
    fun setToken(token: String?) = prefs.edit { putString(KEY_TOKEN, token) }

    private companion object {
        const val KEY_TOKEN = "token"
    }
}
