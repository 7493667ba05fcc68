/*
 * Maps a throwable, possibly null, to the stub screen's error icon or message by its API error
 * type. Network connection, server unreachable and internal server error each have their own
 * resources, and every other type falls back to the runtime error ones. The three functions repeat
 * the same mapping, so a new type must be added to each of them.
 */
package ua.com.wl.presentation.views.stub_utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import io.uployal.mashket.R
import ua.com.wl.dlp.domain.exceptions.api.ApiErrorType
import ua.com.wl.dlp.utils.getApiErrorType

@Suppress("FunctionName")
fun getErrorDrawable(context: Context, e: Throwable?): Drawable? {

    val error = e.getApiErrorType()
    @DrawableRes val errorIconRes = when (error) {
        ApiErrorType.NETWORK_CONNECTION -> R.drawable.ic_stub_error_network
        ApiErrorType.SERVER_UNREACHABLE -> R.drawable.ic_stub_error_server_unreachable
        ApiErrorType.INTERNAL_SERVER_ERROR -> R.drawable.ic_stub_error_server_internal
        else -> R.drawable.ic_stub_error_runtime
    }
    // Returns null when the drawable cannot be loaded.
    return ContextCompat.getDrawable(context, errorIconRes)
}

@Suppress("FunctionName")
@DrawableRes
fun getErrorIconRes(e: Throwable?): Int {

    val error = e.getApiErrorType()
    // Same choice as getErrorDrawable, returned as a resource id so the caller loads it.
    @DrawableRes val errorIconRes = when (error) {
        ApiErrorType.NETWORK_CONNECTION -> R.drawable.ic_stub_error_network
        ApiErrorType.SERVER_UNREACHABLE -> R.drawable.ic_stub_error_server_unreachable
        ApiErrorType.INTERNAL_SERVER_ERROR -> R.drawable.ic_stub_error_server_internal
        else -> R.drawable.ic_stub_error_runtime
    }
    return errorIconRes
}

@Suppress("FunctionName")
fun getErrorMessage(context: Context,e: Throwable?): String{

    val error = e.getApiErrorType()
    @StringRes val errorStringRes = when (error) {
        ApiErrorType.NETWORK_CONNECTION -> R.string.NO_CONNECTION_DESCRIPTION
        ApiErrorType.SERVER_UNREACHABLE -> R.string.SERVER_UPDATE_DESCRIPTION
        ApiErrorType.INTERNAL_SERVER_ERROR -> R.string.SERVER_ERROR_DESCRIPTION
        else -> R.string.dlp_error_runtime
    }
    // Resolved through the given context's resources, so that context's configuration decides the
    // language.
    return context.getString(errorStringRes)
}
