/*
 * Wraps the authentication endpoints and keeps the session token in AuthDataStore. Sign-in,
 * sign-up and token refresh go through executeRequest with a handler that stores the issued token.
 * The token is therefore written only after a successful response with a body, and a failure while
 * writing it turns the whole call into a Failure.
 */
package ua.com.wl.dlp.domain.interactors.impl

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.com.wl.dlp.data.api.AuthApi
import ua.com.wl.dlp.data.api.requests.auth.AuthRequest
import ua.com.wl.dlp.data.api.requests.auth.CardsStatusRequest
import ua.com.wl.dlp.data.api.requests.auth.CodeRequest
import ua.com.wl.dlp.data.api.requests.auth.SignInRequest
import ua.com.wl.dlp.data.api.requests.auth.SignUpRequest
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.AuthInteractor

/** Sign-in and sign-up keep the issued token; sign-out drops it and the consumer's data. */
class AuthInteractorImpl @Inject constructor(
    private val authApi: AuthApi,
    private val authDataStore: AuthDataStore,
    private val database: UployalDatabase,
) : BaseInteractor(), AuthInteractor {

    override suspend fun authenticate(request: AuthRequest) = execute { authApi.authenticate(request) }

    override suspend fun requestCode(request: CodeRequest) = execute { authApi.requestCode(request) }

    override suspend fun signIn(request: SignInRequest, firebaseToken: String?) =
        executeRequest({ authApi.signIn(request.copy(fcmToken = firebaseToken)) }) { authDataStore.setToken(it.token) }

    override suspend fun signUp(request: SignUpRequest, appId: String) =
        executeRequest({ authApi.signUp(request.copy(appId = appId)) }) { authDataStore.setToken(it.token) }

    override suspend fun cardsStatus(request: CardsStatusRequest) = execute { authApi.cardsStatus(request) }

    override suspend fun refreshToken() = executeRequest({ authApi.refreshToken() }) { authDataStore.setToken(it.token) }

    override suspend fun signOut(clearDatabase: Boolean): Result<Unit> {
        // The session ends here even when the backend can't be reached.
        val result = execute { authApi.signOut() }
        authDataStore.setToken(null)
        // clearAllTables is a blocking call, so it runs on the IO dispatcher; it happens only
        // after the token has been cleared.
        if (clearDatabase) withContext(Dispatchers.IO) { database.clearAllTables() }
        return result
    }

    /**
     * No backend call is made: the presence of a stored token is the only test.
     */
    override fun isSignedIn(): Boolean = authDataStore.getToken() != null
}
