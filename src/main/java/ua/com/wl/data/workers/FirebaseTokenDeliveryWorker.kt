/*
 * Sends the device's Firebase messaging token to the server by updating the consumer profile,
 * running as a WorkManager job. It first requires a stored auth token. It then takes the messaging
 * token from input data, or fetches it, and maps the profile update to success or failure. It
 * never asks for a retry.
 */
package ua.com.wl.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.tasks.await
import ua.com.wl.core.di.dagger.factories.assisted.AssistedListenableWorkerFactory
import ua.com.wl.dlp.data.api.requests.consumer.profile.profileRequest
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.domain.Result.Failure
import ua.com.wl.dlp.domain.Result.Success
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor

@Suppress("LongParameterList")
class FirebaseTokenDeliveryWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val authDataStore: AuthDataStore,
    private val consumerInteractor: ConsumerInteractor
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result = when (authDataStore.getAuthToken()) {
        null -> Result.Failure(Data.EMPTY)
        else -> when (val token: String? =
            inputData.getString("firebase_token")
                ?: try {
                    fetchToken()
                } catch (error: Exception) {
                    null
                }) {
            null -> Result.Failure(Data.EMPTY)
            else -> updateToken(token)
        }
    }

    private suspend fun fetchToken(): String?
        = FirebaseMessaging.getInstance().token.await()

    private suspend fun updateToken(token: String): Result =
        when (consumerInteractor.updateProfile(profileRequest { this.token = token })) {
            is Success -> Result.Success(Data.EMPTY)
            is Failure -> Result.Failure(Data.EMPTY)
        }

    /**
     * Lets the assisted worker factory create this worker with the runtime Context and parameters.
     */
    @AssistedFactory
    interface Factory : AssistedListenableWorkerFactory<FirebaseTokenDeliveryWorker>
}
