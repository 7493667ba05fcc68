/*
 * Runs the sign-in code-entry screen. Navigation arguments go to the view model through a factory
 * bundle. Codes typed into the code field and codes delivered by the auth-code broadcast receiver
 * both become SmsCode events, and a full-length code calls signIn. The view model's state stream
 * drives progress dialogs, toasts and error dialogs. A SignedIn state enqueues ConsumerSyncWorker,
 * and its success replaces the task with MainActivity. The toast and dialog fields are shared by
 * all these paths, and each new dialog dismisses the previous one first.
 */
package ua.com.wl.presentation.screens.auth.sign_in

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.asLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.work.WorkInfo
import io.uployal.mashket.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.di.dagger.factories.ViewModelFactories
import androidx.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.widgets.setEnabledState
import ua.com.wl.core.extensions.widgets.onClickDebounced
import ua.com.wl.core.extensions.widgets.showKeyboard
import ua.com.wl.core.extensions.widgets.textChanges
import ua.com.wl.core.extensions.work.failureMessage
import ua.com.wl.core.extensions.work.isFailed
import ua.com.wl.core.extensions.work.isSucceeded
import ua.com.wl.core.extensions.work.workInfoLiveData
import ua.com.wl.data.workers.ConsumerSyncWorker
import ua.com.wl.dlp.data.api.responses.embedded.auth.VerificationTypeEnum
import ua.com.wl.dlp.databinding.FragmentSignInBinding
import ua.com.wl.dlp.domain.exceptions.api.getApiExceptionTitle
import ua.com.wl.presentation.compose.dpToPx
import ua.com.wl.presentation.compose.primaryLargeTextStyle
import ua.com.wl.presentation.compose.keyboardAsState
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.auth.SignUiState
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.utils.auth_code_utils.AuthCodeBroadcastReceiver
import ua.com.wl.utils.auth_code_utils.registerAuthCodeReceiver
import ua.com.wl.utils.auth_code_utils.startSmsRetriever
import ua.com.wl.utils.createProgressDialog
import ua.com.wl.utils.showMaterialDialog
import ua.com.wl.utils.showLongToast

@Injectable
class SignInFragment : BindingFragment<FragmentSignInBinding, SignInFragmentVM>() {
    /**
     * Kept so showLongToast receives the previous toast and so onPause can cancel whichever toast
     * is showing.
     */
    private var toast: Toast? = null
    /**
     * Holds the latest progress or worker-error dialog. Every path that shows a new one dismisses
     * this one first, so only one is referenced at a time.
     */
    private var dialog: AlertDialog? = null

    /**
     * Supplies phoneNumber, registrationWay, verificationType and digitNumber. digitNumber also
     * sizes the code field and truncates retrieved codes.
     */
    private val navArgs: SignInFragmentArgs by navArgs()
    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives for the fragment instance
     * rather than its view.
     */
    private val authCodeReceiver: AuthCodeBroadcastReceiver = AuthCodeBroadcastReceiver()

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    companion object {
        /**
         * Enqueues a sync worker and observes it by id on the view lifecycle. The retry button
         * calls this again, which enqueues a fresh worker with its own observer.
         */
        private fun observeWorker(fragment: SignInFragment) {

            val id = ConsumerSyncWorker.enqueue(fragment.context)

            fragment.context?.workInfoLiveData(id)?.observe(fragment.viewLifecycleOwner) {
                it ?: return@observe

                // Any finished state dismisses the progress dialog first, so neither the success
                // nor the failure branch leaves a spinner behind.
                if (it.state.isFinished) {
                    fragment.dialog?.dismiss()
                }

                // Each RUNNING update replaces the dialog with a new progress dialog.
                if (it.state == WorkInfo.State.RUNNING) {
                    fragment.dialog?.dismiss()
                    fragment.dialog = fragment.requireContext().createProgressDialog()
                } else if (it.isSucceeded) {
                    // Finishing the affinity clears this task's activities before MainActivity
                    // starts.
                    fragment.activity?.finishAffinity()

                    val mainActivityIntent = fragment.context?.run {
                        Intent().setClass(this, MainActivity::class.java)
                    }
                    // The launching intent's extras are always copied. The data string is added as
                    // "data_string" only when it contains "shops"; otherwise it is dropped.
                    var dataString: String? = fragment.activity?.intent?.dataString
                    val extrasBundle = bundleOf().apply {
                        putAll(fragment.activity?.intent?.extras ?: bundleOf())
                        if (dataString != null && dataString.contains("shops")) {
                            putString("data_string", dataString)
                        }
                    }

                    mainActivityIntent?.putExtras(extrasBundle)
                    // With no context, no intent is built and nothing starts.
                    mainActivityIntent ?: return@observe

                    fragment.startActivity(mainActivityIntent)
                } else if (it.isFailed) {
                    // A failure without a message shows nothing more; the progress dialog was
                    // already dismissed above.
                    it.failureMessage?.run {
                        fragment.dialog?.dismiss()
                        fragment.dialog = showMaterialDialog(fragment.requireContext(),
                            positiveButtonText = fragment.getString(R.string.REFRESH),
                            negativeButtonText = fragment.getString(R.string.CLOSE),
                            message = this,
                            negativeAction = { it.dismiss() },
                            positiveAction = {
                                observeWorker(fragment)
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback may deliver an intent, which is launched with an ignored result, and/or a
        // code. The code is cut to digitNumber, so with 4 digits "123456" becomes "1234".
        requireContext().registerAuthCodeReceiver(authCodeReceiver) { intent, code ->
            intent?.let {
                activityLauncher.launch(it)
            }
            code?.let {
                viewModel?.uiEvents?.value =
                    SignInUiEvent.SmsCode(it.take(navArgs.digitNumber))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val context = requireContext()
        try {
            context.unregisterReceiver(authCodeReceiver)
        } catch (e: Exception) {
            // The receiver may not be registered
        }
    }

    /**
     * Registered as a property initializer, before the fragment is created, which
     * registerForActivityResult requires. The result callback is empty.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun onPause() {
        // Cancels the toast so it does not outlive the visible screen.
        toast?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A non-blank data string, seeded from the launching intent in onViewCreated, is handed to
        // getDeepLinkShopId.
        viewModel?.statusLiveData?.observe(viewLifecycleOwner) { dataString ->
            if (!dataString.isNullOrBlank()) {
                viewModel?.getDeepLinkShopId(dataString)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Seeds the deep-link source that the onResume observer reads.
        viewModel?.statusLiveData?.value = activity?.intent?.dataString

        // Sends typed text as the same SmsCode event the receiver uses, so manual and retrieved
        // codes both reach smsCode.
        lifecycleScope.launch {
            binding?.codeField?.textChanges()?.collect {
                viewModel?.uiEvents?.value = SignInUiEvent.SmsCode(it)
            }
        }

        // Re-requests a code. The button is re-enabled by invokeOnCompletion, which runs however
        // the coroutine ends, including on exception or cancellation.
        binding?.titleView?.onClickDebounced(scope = lifecycleScope) {
            if (viewModel?.networkAvailable?.value == true) {
                lifecycleScope.launch {
                    viewModel?.requestCode(updateState = true)
                }.invokeOnCompletion {
                    binding?.titleView?.setEnabledState(true)
                }
            } else {
                // When offline, no request is made and the button is re-enabled at once.
                toast = showLongToast(
                    toast,
                    requireContext(),
                    getString(R.string.NO_CONNECTION_DESCRIPTION)
                )
                binding?.titleView?.setEnabledState(true)
            }
        }

        // Manual submit. It uses the same network check and re-enable pattern as the resend
        // action.
        binding?.submitButton?.onClickDebounced(scope = lifecycleScope) {
            if (viewModel?.networkAvailable?.value == true) {
                lifecycleScope.launch {
                    viewModel?.signIn()
                }.invokeOnCompletion {
                    binding?.submitButton?.setEnabledState(true)
                }
            } else {
                toast = showLongToast(
                    toast,
                    requireContext(),
                    getString(R.string.NO_CONNECTION_DESCRIPTION)
                )
                binding?.submitButton?.setEnabledState(true)
            }
        }

        // Auto-submits once the code reaches digitNumber. For example, with 4 digits, the fourth
        // digit calls signIn and shorter codes do nothing.
        viewModel?.smsCode?.observe(viewLifecycleOwner) {
            if (it.length == viewModel?.digitNumber) {
                if (viewModel?.networkAvailable?.value == true) {
                    lifecycleScope.launch {
                        viewModel?.signIn()
                    }.invokeOnCompletion {
                        binding?.submitButton?.setEnabledState(true)
                    }
                } else {
                    toast = showLongToast(
                        toast,
                        requireContext(),
                        getString(R.string.NO_CONNECTION_DESCRIPTION)
                    )
                    binding?.submitButton?.setEnabledState(true)
                }
            }
        }

        binding?.closeButton?.onClickDebounced(scope = lifecycleScope) {
            findNavController().navigateUp()
        }

        // Converts the view model's state flow to LiveData in the view model's context, so updates
        // stop with the view lifecycle.
        viewModel?.let { vm ->
            vm.state.asLiveData(vm.viewModelContext()).observe(viewLifecycleOwner) { state ->
                when (state) {
                    is UiState.IDLE -> {
                        dialog?.dismiss()
                    }
                    is UiState.Loading -> {
                        dialog?.dismiss()
                        dialog = requireContext().createProgressDialog()
                    }
                    is UiState.Success<*> -> {
                        // Success data is cast with `as`, which throws if it is not a SignUiState.
                        // SmsSent shows a toast, SignedIn starts observeWorker, and any other
                        // value is ignored.
                        when (state.data as SignUiState) {
                            is SignUiState.SmsSent -> {
                                toast = showLongToast(
                                    toast,
                                    requireContext(),
                                    if (viewModel?.verificationType == VerificationTypeEnum.CALL_LAST_NUMBER) {
                                        getString(R.string.AUTH_CALL_ALERT)
                                    } else {
                                        getString(R.string.PASSWORD_SENT_ALERT)
                                    }
                                )
                            }
                            is SignInUiState.SignedIn -> observeWorker(this)
                            else -> {}
                        }
                    }
                    is UiState.Failure -> {
                        // This dialog is not stored in the dialog field, so later states never
                        // dismiss it; only its Close button does.
                        showMaterialDialog(requireContext(),
                            positiveButtonText = context?.resources?.getString(R.string.CLOSE),
                            title = getApiExceptionTitle(requireContext(), state.exception?.message),
                            message = state.getMessage(requireContext()),
                            positiveAction = { it.dismiss() }
                        )
                    }
                    else -> Unit
                }
            }
        }

        // Starts listening for the incoming code. Delivery arrives through the receiver registered
        // in onCreate.
        startSmsRetriever(requireActivity())

        binding?.codeField?.run {
            // Matches the number of input cells to the expected code length before the keyboard
            // opens.
            setNumberOfFields(navArgs.digitNumber)
            showKeyboard()
        }

        binding?.composeView?.run {
            // Disposes the composition with the view tree's lifecycle, matching the fragment view
            // rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                with(keyboardAsState()) {
                    // Reruns whenever keyboard visibility changes. When the keyboard hides, focus
                    // is cleared from the code field.
                    LaunchedEffect(this.value) {
                        if (!this@with.value)
                            binding?.codeField?.clearFocus()
                    }
                }

                Text(
                    text = stringResource(R.string.AUTHORIZATION),
                    style = primaryLargeTextStyle(FontWeight.SemiBold).copy(
                        fontSize = dimensionResource(R.dimen.text_size_24).value.dpToPx()
                    )
                )
            }
        }
    }

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.fragment_sign_in

    override fun setupBindingListeners() = Unit

    override fun createViewModel(binding: FragmentSignInBinding): FragmentViewModelCallbacks {
        // Navigation arguments reach the view model only through this bundle. They are read back
        // by these string keys, so a renamed key would no longer match.
        val factory = viewModelFactories.extraAssistedStatelessFactory(
            bundleOf(
                "phone_number" to navArgs.phoneNumber,
                "registration_way" to navArgs.registrationWay,
                "verification_type" to navArgs.verificationType,
                "digit_number" to navArgs.digitNumber,
            )
        )

        // Scoped to this fragment, so the same view model instance survives configuration changes
        // while the fragment exists.
        return ViewModelProvider(this, factory)[SignInFragmentVM::class.java]
    }
}
