/*
 * Base view model for the phone sign screens: it keeps the phone number, the entered code and a UI
 * state flow, and asks the auth interactor to send an SMS code. A successful request starts a
 * countdown that blocks further requests through resendAvailable until the configured interval
 * passes. The class also implements data-binding Observable by delegating callback registration to
 * a PropertyChangeRegistry.
 */
package ua.com.wl.presentation.screens.auth

import android.app.Application
import android.os.Bundle
import android.os.CountDownTimer
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.updateValue
import ua.com.wl.core.extensions.lifecycle.requireValue
import ua.com.wl.core.extensions.raiseError
import ua.com.wl.core.extensions.stopLoading
import ua.com.wl.core.extensions.setState
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.requests.auth.CodeRequest
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.ioDispatcher

open class BaseSignFragmentVM(
    extras: Bundle,
    application: Application,
    private val configurator: Configurator,
    private val authInteractor: AuthInteractor
): StatelessFragmentViewModel(application), Observable {

    // The sign screens' bindings observe their view model as well as its LiveData.
    private val callbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.add(callback)

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.remove(callback)

    /**
     * Starts at NONE; requestCode moves it to SmsSent or to an error state, and stopLoading runs
     * after either outcome.
     */
    val state = MutableStateFlow<UiState<Any?>>(UiState.NONE)
    val resendAvailable = MutableLiveData(true)
    val phoneNumber = MutableLiveData<String>()
    val code = MutableLiveData<String>()

    init {
        // A missing phone_number extra becomes an empty string, so phoneNumber always holds a
        // value after construction.
        phoneNumber.updateValue(extras.getString("phone_number").orEmpty())
    }

    suspend fun requestCode(updateState: Boolean) {
        // A null value counts as unavailable too, so nothing is sent while the timer runs;
        // resendAvailable starts true, so the first call goes through.
        if (resendAvailable.value != true) return
        withContext(ioDispatcher) {
            val builder = CodeRequest.Builder()
            builder.phone = phoneNumber.requireValue()
            authInteractor.requestCode(CodeRequest(builder.phone))
        }.onSuccess {
            startSmsTimer()
            if (updateState) {
                state.setState(SignUiState.SmsSent)
            }
        }.onError {
            state.raiseError(it)
        }.onComplete {
            // Only a loading state ends here: the sent code or the error stays for the screen.
            state.stopLoading()
        }
    }

    fun startSmsTimer() {
        // Any failure, such as a missing property or non-numeric text, falls back to 30 seconds; a
        // value of "45" gives a 45000 ms countdown ticking each second.
        val timeSeconds = try {
            (configurator.properties["DLP_AUTH_RESEND_SMS_INTERVAL_SECONDS"] as String).toLong()
        } catch (e: Exception) {
            30L
        }
        object : CountDownTimer(
            TimeUnit.SECONDS.toMillis(timeSeconds),
            TimeUnit.SECONDS.toMillis(1L)
        ) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                resendAvailable.updateValue(true)
            }
        }.apply {
            // Resend is blocked before the timer starts, and onFinish is the only place here that
            // re-enables it.
            resendAvailable.updateValue(false)
            start()
        }
    }
}
