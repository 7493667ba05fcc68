/*
 * Subclasses must build a user-facing message from a Context. The message and cause pass to
 * RuntimeException unchanged.
 */
package ua.com.wl.dlp.domain.exceptions

import android.content.Context

/**
 * Base of the app's exceptions; the message shown to the user comes from [getLocalizedMessage].
 */
abstract class CoreException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    abstract fun getLocalizedMessage(context: Context): String
}
