/*
 * Adds headers to every outgoing OkHttp request: the device's IANA time zone id, the application
 * id and, unless the request opts out, a JWT Authorization header from AuthDataStore. The request
 * always proceeds, with or without a token.
 */
package ua.com.wl.dlp.core.network

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ua.com.wl.dlp.data.store.AuthDataStore

class AuthInterceptor(
    private val applicationId: String,
    private val authDataStore: AuthDataStore,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // header() replaces any existing value under these names rather than adding a duplicate.
        val newRequestBuilder =
            request.newBuilder().header("The-Timezone-IANA", TimeZone.getDefault().id).header("X-APPLICATION-ID", applicationId)

        val unauthorized = request.header("Unauthorized")
        when {
            // Only the exact value "permit" skips authorization, and the marker header is stripped
            // so it never reaches the server. Any other value, or no header at all, falls through
            // to adding the token.
            !unauthorized.isNullOrEmpty() && unauthorized == "permit" -> newRequestBuilder.removeHeader("Unauthorized")
            else -> addAuthorizationHeader(newRequestBuilder)
        }
        return chain.proceed(newRequestBuilder.build())
    }

    private fun addAuthorizationHeader(requestBuilder: Request.Builder) {
        // A stored token "abc" becomes "JWT abc", and a null token stays null.
        val token = authDataStore.getToken()?.let { "JWT $it" }

        if (!token.isNullOrEmpty()) requestBuilder.header("Authorization", token)
        else {
            val exception = RuntimeException("Authorization token required in private api was not found")
            FirebaseCrashlytics.getInstance().log("AuthInterceptor")
            FirebaseCrashlytics.getInstance().log(exception.message.orEmpty())
            FirebaseCrashlytics.getInstance().log(exception.cause?.message.orEmpty())
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }
}
