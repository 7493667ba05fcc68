/*
 * Runs a sign-up screen. Each field's text changes are sent to the view model as SignUpUiEvent
 * values, and the screen renders the state the view model emits back. Navigation arguments are
 * copied into a Bundle for the view model factory. An auth-code receiver is registered in onCreate
 * and unregistered in onDestroy, so it outlives view recreation. All view wiring happens in
 * onViewCreated: the invite code, the one-time alert toast, the Compose views, click handlers and
 * observers; its last step starts the SMS retriever. observeConsumerSyncWorker is the step that
 * enqueues a consumer sync and follows it.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import javax.inject.Inject
import android.app.Activity
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavArgsLazy
import io.uployal.mashket.R
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.di.dagger.factories.ViewModelFactories
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.widgets.ImeActionListener
import ua.com.wl.core.extensions.widgets.onClickDebounced
import ua.com.wl.core.extensions.widgets.setEnabledState
import ua.com.wl.core.extensions.widgets.textChanges
import ua.com.wl.core.extensions.work.workInfoLiveData
import ua.com.wl.data.workers.ConsumerSyncWorker
import ua.com.wl.dlp.data.api.responses.embedded.auth.VerificationTypeEnum
import ua.com.wl.dlp.databinding.FragmentSignUpBinding
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.auth.SignUiState
import ua.com.wl.utils.showLongToast
import ua.com.wl.utils.auth_code_utils.AuthCodeBroadcastReceiver
import ua.com.wl.utils.auth_code_utils.registerAuthCodeReceiver
import ua.com.wl.utils.auth_code_utils.startSmsRetriever

@Injectable
class SignUpFragment : BindingFragment<FragmentSignUpBinding, SignUpFragmentVM>(), SignUpDialogs {

    /**
     * The arguments are read lazily through SignUpFragmentNavArgsBundle, so nothing is parsed
     * until createViewModel or onViewCreated first reads argsLazy.value.
     */
    val argsLazy = NavArgsLazy(SignUpFragmentArgs::class, SignUpFragmentNavArgsBundle(this))

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    /**
     * Kept so showLongToast can be given the previous toast on each call, and so onDestroyView can
     * cancel whichever toast is current.
     */
    var toast: Toast? = null
    override var dialog: AlertDialog? = null
    private val smsReceiver = AuthCodeBroadcastReceiver()
    /**
     * This is a fragment field, not view state, so the alert toast shows once per fragment
     * instance even when the view is destroyed and recreated, for example on return from city
     * selection.
     */
    private var shouldShowAlert = true

    /**
     * Registering as a property initializer satisfies the rule that registerForActivityResult runs
     * before the fragment is created; every result is routed to onActivityResult.
     */
    val activityLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onActivityResult
        )

    override fun getLayoutResId() = R.layout.fragment_sign_up

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver is given an ActivityResultHandler bound to this fragment; it is registered
        // here rather than in onViewCreated so it stays paired with the unregister in onDestroy.
        requireContext().registerAuthCodeReceiver(smsReceiver, ActivityResultHandler(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from unregistering is swallowed so that onDestroy always completes.
        try {
            requireContext().unregisterReceiver(smsReceiver)
        } catch (ignored: Exception) {
        }
    }

    override fun onDestroyView() {
        // The toast is cancelled before the view goes away.
        toast?.cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        binding?.composeFirst?.disposeComposition()
        binding?.composeSecond?.disposeComposition()
    }

    override fun setupBindingListeners() {}

    /**
     * The four navigation arguments go into the Bundle under string keys. ViewModelProvider
     * returns the already stored SignUpFragmentVM for this fragment on later calls, so the Bundle
     * only matters the first time the view model is created.
     */
    override fun createViewModel(binding: FragmentSignUpBinding): SignUpFragmentVM {
        val args = Bundle().apply {
            putString("phone_number", argsLazy.value.phoneNumber)
            putString("registration_way", argsLazy.value.registrationWay)
            putString("verification_type", argsLazy.value.verificationType)
            putInt("digit_number", argsLazy.value.digitNumber)
        }
        return ViewModelProvider(this, viewModelFactories.extraAssistedStatelessFactory(args))
            .get(SignUpFragmentVM::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The whole launch link string, not just the code, is written into launchLink; a
        // plain launch gives null here.
        viewModel?.launchLink?.value = activity?.intent?.dataString

        // The invite code is looked up only while the view model holds none, so a recreated view
        // does not look up a code already found.
        if (viewModel?.inviteCode?.value == null) {
            val codeReceiver = InviteCodeReceiver(requireContext())
            val dataString = activity?.intent?.dataString
            val receiveInviteCode: (String) -> Unit = InviteCodeHandler(this)
            // Invite links carry the code as the path segment after "/i/"
            val inviteCode = if (dataString.isNullOrBlank()) {
                null
            } else {
                // The first match wins and the capture stops at the first character that is not a
                // letter or digit; for example "/i/AbC123/x" yields "AbC123".
                Regex("/i/([a-zA-Z0-9]+)").find(dataString)?.groupValues?.get(1)
            }
            // A link with no match or an empty capture falls back to codeReceiver; both paths
            // deliver the code through the same InviteCodeHandler.
            if (inviteCode.isNullOrBlank()) {
                codeReceiver.receiveInviteCodeFromPlayMarket(receiveInviteCode)
            } else {
                receiveInviteCode(inviteCode)
            }
        }
        // The code field is sized from the digitNumber navigation argument.
        binding?.passwordField?.setNumberOfFields(argsLazy.value.digitNumber)

        if (shouldShowAlert) {
            // Only CALL_LAST_NUMBER selects the call alert. Any other type, or a null view model,
            // selects the password-sent alert.
            val messageRes = if (viewModel?.verificationType == VerificationTypeEnum.CALL_LAST_NUMBER) {
                R.string.AUTH_CALL_ALERT
            } else {
                R.string.PASSWORD_SENT_ALERT
            }
            toast =
                showLongToast(
                    toast,
                    requireContext(),
                    getString(messageRes)
                )
            shouldShowAlert = false
        }

        binding?.composeSecond?.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // viewModel!! throws if the view model is null when this content composes; ticking
                // the agreement sends TermsAccept with the new value.
                SignUpAgreementText(viewModel!!.isTermsAccepted) { viewModel?.uiEvents?.value = SignUpUiEvent.TermsAccept(it) }
            }
        }
        binding?.composeFirst?.let { title ->
            title.setContent { SignUpFragmentSetupViewsContent(title, this)() }
        }

        // Each collector runs in viewLifecycleScope and stops when the view is destroyed; each
        // text change becomes one event on uiEvents.
        viewLifecycleScope.launch {
            binding?.passwordField?.textChanges()?.collect {
                viewModel?.uiEvents?.value = SignUpUiEvent.SmsCode(it)
            }
        }

        viewLifecycleScope.launch {
            binding?.nameField?.textChanges()?.collect {
                viewModel?.uiEvents?.value = SignUpUiEvent.Name(it)
            }
        }

        viewLifecycleScope.launch { observeLoginText() }

        viewLifecycleScope.launch {
            binding?.emailField?.textChanges()?.collect {
                viewModel?.uiEvents?.value = SignUpUiEvent.Email(it)
            }
        }

        // Pressing the keyboard action on the code field submits through onSubmitClick.
        binding?.passwordField?.let { field ->
            field.setOnEditorActionListener(
                ImeActionListener(field, { onSubmitClick() })
            )
        }

        // Clicking emailField opens city selection, with clicks debounced by 1000 ms; the chosen
        // city is later written back into this same field by the selectedCity observer.
        binding?.emailField?.onClickDebounced(1000L, scope = viewLifecycleScope) {
            onCitySelectClick()
        }

        binding?.submitButton?.onClickDebounced(scope = viewLifecycleScope) {
            onRegistrationClick()
        }

        binding?.subtitleView?.onClickDebounced(scope = viewLifecycleScope) {
            onCardRequestClick()
        }

        binding?.togglePasswordIcon?.onClickDebounced(scope = viewLifecycleScope) {
            viewModel?.onHidePasswordChanged()
        }

        // The city picked on another screen arrives under the "city" key of this back stack
        // entry's saved state and is passed to onCitySelected.
        findNavController().currentBackStackEntry?.savedStateHandle?.let {
            it.getLiveData<String>("city")
                .observe(viewLifecycleOwner) { city ->
                    viewModel?.onCitySelected(city)
                }
        }

        viewModel?.selectedCity?.observe(viewLifecycleOwner) { city ->
            binding?.emailField?.setText(city)
        }
        viewModel?.deepLinkCityId?.observe(viewLifecycleOwner) { CityIdObserver(this)(it) }
        viewModel?.hidePassword?.observe(viewLifecycleOwner) { hide ->
            binding?.passwordField?.transformationMethod = if (hide) PasswordTransformationMethod.getInstance() else null
        }
        // The state flow is turned into LiveData using the view model's context; the submit button
        // stays disabled while isLoading is true.
        viewModel?.let { vm ->
            vm.state
                .asLiveData(vm.viewModelContext())
                .observe(viewLifecycleOwner) { state ->
                    binding?.submitButton?.setEnabledState(!state.isLoading)
                    @Suppress("UNCHECKED_CAST")
                    UiStateObserver(this)(state as UiState<SignUiState>)
                }
        }

        // The SMS retriever is started again every time the view is created.
        startSmsRetriever(requireActivity())
    }

    private fun onActivityResult(result: ActivityResult) {
        // Only a result other than RESULT_OK shows a toast; an OK result triggers nothing here.
        if (result.resultCode != Activity.RESULT_OK) {
            toast = showLongToast(
                toast,
                requireContext(),
                getString(R.string.GENERAL_ERROR_PHONE_VERIFICATION)
            )
        }
    }

    /**
     * Without network the sign-up never starts, and the submit button is re-enabled at once so the
     * user can retry.
     */
    fun performContinue(onDone: (() -> Unit)?) {
        // A null networkAvailable value counts as offline.
        if (viewModel?.networkAvailable?.value == true) {
            viewLifecycleScope.launch {
                performContinueAction(onDone, this@SignUpFragment)
            }.invokeOnCompletion {
                binding?.submitButton?.setEnabledState(true)
            }

        } else {
            toast =
                showLongToast(
                    toast,
                    requireContext(),
                    getString(R.string.NO_CONNECTION_DESCRIPTION)
                )
            binding?.submitButton?.setEnabledState(true)
        }
    }

    override fun dismissDialog() {
        dialog?.dismiss()
    }
}

/**
 * Each call enqueues a new sync; [WorkInfoObserver] follows it to MainActivity or a retry dialog.
 */
internal fun <F> observeConsumerSyncWorker(fragment: F) where F : Fragment, F : SignUpDialogs {
    // The value returned by enqueue is passed to workInfoLiveData. It is observed with the view
    // lifecycle owner, so observation ends when the view is destroyed, and each state is handed to
    // a new WorkInfoObserver.
    ConsumerSyncWorker.enqueue(fragment.context).apply {
        fragment.requireContext().workInfoLiveData(this).observe(fragment.viewLifecycleOwner) { WorkInfoObserver(fragment)(it) }
    }
}
