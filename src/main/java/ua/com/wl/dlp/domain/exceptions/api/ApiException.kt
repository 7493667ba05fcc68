package ua.com.wl.dlp.domain.exceptions.api

import android.content.Context
import io.uployal.mashket.R
import ua.com.wl.dlp.domain.exceptions.CoreRuntimeException
import ua.com.wl.dlp.utils.getApiErrorType

open class ApiException(
    message: String? = null,
    cause: Throwable? = null,
    /** The server's words for the error, shown in place of its code ([message]). */
    private val text: String? = null,
) : CoreRuntimeException(message, cause) {
    override fun getLocalizedMessage(): String? = text ?: message

    /**
     * Get localized message
     *
     * @param context Localized app context
     * @return Localized message
     */
    override fun getLocalizedMessage(context: Context): String {
        // The type comes from the cause, not this exception; any type not listed, including one
        // from a null cause, falls back to the generic runtime message.
        return when (cause.getApiErrorType()) {
            ApiErrorType.SSL_CERTIFICATE -> context.getString(R.string.dlp_error_network_ssl)
            ApiErrorType.RESPONSE_PARSING -> context.getString(R.string.JSON_COUND_NOT_BE_PARCED)
            ApiErrorType.NETWORK_CONNECTION -> context.getString(R.string.NETWORK_ERROR)
            ApiErrorType.SERVER_UNREACHABLE -> context.getString(R.string.REMOTE_SERVER_UNREACHABLE)
            ApiErrorType.INTERNAL_SERVER_ERROR -> context.getString(R.string.SERVER_ERROR)
            else -> super.getLocalizedMessage(context)
        }
    }
}
