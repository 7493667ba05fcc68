/*
 * Turns Retrofit calls into Result values: every interactor wraps its API calls in execute or
 * executeRequest, which never throw except on coroutine cancellation.
 */
package ua.com.wl.dlp.domain.interactors.impl

import com.google.gson.Gson
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import retrofit2.Response
import ua.com.wl.dlp.data.api.responses.ErrorResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.exceptions.api.ApiException

/**
 * Runs API calls: a successful body is handed to the handler and returned; an error body's code
 * becomes the message of an [ApiException], so the screens can title it, and its message the text
 * they show.
 */
abstract class BaseInteractor {
    suspend fun <T> executeRequest(block: suspend () -> Response<T>, handler: (suspend (T) -> Unit)?): Result<T> = try {
        val response = block()
        val body = response.body()
        // A 2xx response with a null body also takes the error branch. The handler runs before
        // Success is built, and if it throws, the catch below returns a Failure.
        if (response.isSuccessful && body != null) {
            handler?.invoke(body)
            Result.Success(body)
        } else {
            // An unreadable or empty error body leaves error null, which gives an ApiException
            // with a null code and a null message.
            val error = runCatching { Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java) }.getOrNull()
            Result.Failure(ApiException(error?.code, HttpException(response), error?.message))
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the coroutine isn't reported as a failed request.
        throw e
    } catch (e: ApiException) {
        Result.Failure(e)
    } catch (e: Exception) {
        Result.Failure(ApiException(e.message, e))
    }

    suspend fun <T> execute(block: suspend () -> Response<T>): Result<T> = executeRequest(block, null)
}
