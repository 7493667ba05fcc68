/*
 * Backs a feedback form: it holds email, phone and message as LiveData, fills email and phone from
 * the consumer profile stream, applies field edits that arrive as UI events, and sends the trimmed
 * values through the consumer interactor. The constructor starts mirroring network status into
 * connectionStatus, onCreate starts the event and profile collectors, and sendFeedback reports
 * progress and outcome through uiState.
 */
package ua.com.wl.presentation.screens.feedback

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.stopLoading
import ua.com.wl.core.extensions.raiseError
import ua.com.wl.core.extensions.startLoading
import ua.com.wl.core.extensions.setState
import ua.com.wl.core.extensions.lifecycle.requireValue
import ua.com.wl.core.extensions.lifecycle.updateValue
import ua.com.wl.data.properties.AppBuildConfig
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.Validator
import ua.com.wl.utils.ioDispatcher

class FeedbackFragmentVM : StatelessFragmentViewModel {
    /**
     * Kotlin runs all property initializers before this constructor body, so connectionStatus
     * already exists when the network collector below writes to it.
     */
    constructor(
        application: Application,
        validator: Validator,
        consumerInteractor: ConsumerInteractor,
        appBuildConfig: AppBuildConfig,
        networkStatusTracker: NetworkStatusTracker
    ) : super(application) {
        // These vals are declared without initializers, so each must be assigned here exactly
        // once.
        this.validator = validator
        this.consumerInteractor = consumerInteractor
        this.appBuildConfig = appBuildConfig

        val unifier = networkStatusTracker
        //подписка на состояние интернет подключения
        viewModelScope.launch {
            // With collectLatest, only the newest status is written; this collector runs until the
            // view model is cleared.
            unifier.networkStatus.collectLatest { connectionStatus.value = it }
        }
    }

    val connectionStatus = MutableLiveData<Boolean>()

    val validator: Validator

    val consumerInteractor: ConsumerInteractor

    val appBuildConfig: AppBuildConfig

    val uiEvents = MutableStateFlow<UiEvent>(UiEvent.NONE)

    val uiState = MutableStateFlow<UiState<Any?>>(UiState.NONE)

    val email = MutableLiveData<String?>()

    val phone = MutableLiveData<String?>()

    val message = MutableLiveData<String>()

    private var subscribed = false

    /**
     * The first create launches two collectors in viewModelScope, which live until the view model
     * is cleared; later creates do not add further subscriptions.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        if (subscribed) return
        subscribed = true

        //подписка на события интерфейса
        viewModelScope.launch {
            // The initial NONE reaches this collector but matches no branch. A StateFlow skips a
            // value equal to its current one, so an event equal to the last one is not applied
            // again.
            uiEvents.collect {
                when (it) {
                    is FeedbackUiEvent.Email -> email.updateValue(it.value)
                    is FeedbackUiEvent.Phone -> phone.updateValue(it.value)
                    is FeedbackUiEvent.Message -> message.updateValue(it.value)
                }
            }
        }

        //получение профиля Consumer
        viewModelScope.launch(ioDispatcher) {
            // Every profile emission overwrites email and phone, including values the user has
            // typed; a null profile writes empty strings.
            consumerInteractor.observeProfile().collectLatest {
                email.updateValue(it?.email.orEmpty())
                phone.updateValue(it?.phone.orEmpty())
            }
        }
    }

    suspend fun sendFeedback() {
        // This is set before the network call, so the screen shows the state while the request is
        // in flight.
        uiState.value = UiState.Loading(false)

        //отправка обратной связи
        val response = withContext(ioDispatcher) {
            consumerInteractor.sendFeedback(
                email.value?.trim(),
                phone.value?.trim(),
                message.requireValue().trim(),
                appBuildConfig.applicationId
            )
        }
        // onComplete is chained twice: the first sets the loading state, the second clears it, and
        // the handlers run in the order they are chained.
        response.onComplete {
            uiState.startLoading()
        }.onSuccess {
            uiState.setState(null)
        }.onError {
            uiState.raiseError(it)
        }.onComplete {
            uiState.stopLoading()
        }
    }
}
