/*
 * Callers chain handlers on an outcome instead of catching exceptions. map transforms only a
 * Success, onSuccess and onError fire on their own case, and onComplete fires always. The handlers
 * return the same instance.
 */
package ua.com.wl.dlp.domain

/**
 * Outcome of an interactor call: the value, or the error that stopped it.
 */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class Failure(val error: Throwable) : Result<Nothing>()

    /**
     * Returns null for a Failure, and also for a Success that holds null.
     */
    fun getOrNull(): T? = (this as? Success)?.value

    inline fun <R> map(transform: (T) -> R): Result<R> = when (this) {
        is Success -> Success(transform(value))
        is Failure -> this
    }

    inline fun onSuccess(action: (T) -> Unit): Result<T> {
        if (this is Success) action(value)
        return this
    }

    inline fun onError(action: (Throwable) -> Unit): Result<T> {
        if (this is Failure) action(error)
        return this
    }

    inline fun onComplete(action: () -> Unit): Result<T> {
        action()
        return this
    }
}
