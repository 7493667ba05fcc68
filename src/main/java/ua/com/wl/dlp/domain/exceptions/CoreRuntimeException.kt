package ua.com.wl.dlp.domain.exceptions

import android.content.Context
import io.uployal.mashket.R

open class CoreRuntimeException(
    message: String? = null,
    cause: Throwable? = null
) : CoreException(message, cause) {
    /**
     * Get localized message
     *
     * @param context Localized app context
     * @return Localized message
     */
    override fun getLocalizedMessage(context: Context): String {
        // Generic runtime text; subclasses fall back to it when they have nothing more specific.
        return context.getString(R.string.dlp_error_runtime)
    }
}
