/*
 * Maps a failure to an ApiErrorType by its class, and computes a list item's absolute position
 * from its page number. An unmatched exception is tried again on its cause, so an IOException
 * wrapped in another exception still counts. The chain ends in null when there is no cause or the
 * cause is the exception itself. For example, page 3, size 20 and index 5 give 45.
 */
package ua.com.wl.dlp.utils

import com.google.gson.JsonParseException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import retrofit2.HttpException
import ua.com.wl.dlp.domain.exceptions.api.ApiErrorType

/** Transport class of an error, or null when it is not a transport error. */
fun Throwable?.getApiErrorType(): ApiErrorType? = when (this) {
    // Branches are tried from the top. SSLException and the three host errors are all
    // IOExceptions, so they must come before the IOException branch. An HttpException below 500
    // gives null.
    null -> null
    is SSLException -> ApiErrorType.SSL_CERTIFICATE
    is JsonParseException -> ApiErrorType.RESPONSE_PARSING
    is UnknownHostException, is ConnectException, is SocketTimeoutException -> ApiErrorType.SERVER_UNREACHABLE
    is IOException -> ApiErrorType.NETWORK_CONNECTION
    is HttpException -> if (code() >= 500) ApiErrorType.INTERNAL_SERVER_ERROR else null
    else -> cause?.takeIf { it !== this }.getApiErrorType()
}

/** Absolute position of the item at [index] on page [page] (pages from 1). */
fun pagePosition(page: Int, pageSize: Int, index: Int): Int = (page - 1) * pageSize + index
