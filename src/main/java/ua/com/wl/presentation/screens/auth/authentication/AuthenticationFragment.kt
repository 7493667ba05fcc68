/*
 * Runs the phone-number authentication screen: it takes a phone number, starts authentication or
 * lets the user continue without registering, and reacts to the view model's state. Every edit of
 * the phone field is pushed into viewModel.uiEventsFlow. The login button calls authenticate only
 * while isConnected is true. uiStateFlow is observed on viewLifecycleOwner, where it shows or
 * dismisses a progress dialog, navigates to SignIn or SignUp, or shows an error dialog. A Compose
 * title view watches keyboard visibility to scroll the layout or clear the phone field's focus.
 * The toast and progressDialog fields are shared by these handlers, so each new one replaces the
 * one before.
 */
package ua.com.wl.presentation.screens.auth.authentication

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import io.uployal.mashket.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.di.dagger.Injectable
import androidx.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.navigation.getNavControllerForDestination
import ua.com.wl.core.extensions.widgets.hide
import ua.com.wl.core.extensions.widgets.onClickDebounced
import ua.com.wl.core.extensions.widgets.setEnabledState
import ua.com.wl.data.preferences.AppPreferences
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.properties.Country
import ua.com.wl.dlp.databinding.FragmentAuthenticationBinding
import ua.com.wl.dlp.domain.exceptions.api.getApiExceptionTitle
import ua.com.wl.presentation.compose.dpToPx
import ua.com.wl.presentation.compose.primaryLargeTextStyle
import ua.com.wl.presentation.compose.keyboardAsState
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.utils.createProgressDialog
import ua.com.wl.core.extensions.widgets.showKeyboard
import ua.com.wl.utils.showMaterialDialog
import ua.com.wl.utils.showShortToast

/**
 * viewModelFactory, configurator and appPreferences are lateinit, so they must be injected before
 * createViewModel and onViewCreated read them, or an UninitializedPropertyAccessException is
 * thrown.
 */
@Injectable
class AuthenticationFragment : BindingFragment<FragmentAuthenticationBinding, AuthenticationFragmentVM>() {

    //region [DECLARATIONS]
    private var toast: Toast? = null
    /**
     * Holds the dialog created on a Loading state so that a later IDLE or Loading state can
     * dismiss it.
     */
    private var progressDialog: AlertDialog? = null

    init {
        // Registration happens in init, during construction, which meets the Activity Result API
        // rule that it be done before the fragment is created; the result callback is empty.
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var configurator: Configurator

    @Inject
    lateinit var appPreferences: AppPreferences

    override fun onDestroy() {
        // Cancels any toast still shown or queued so it does not outlive the fragment.
        toast?.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The composition strategy set in onViewCreated also disposes on the view tree's lifecycle
        // end; this call releases the title composition as soon as the view goes.
        binding?.titleComposeView?.disposeComposition()
    }
    //endregion

    //region [BINDING]
    override fun getLayoutResId() = R.layout.fragment_authentication

    /**
     * All listeners are attached in onViewCreated instead.
     */
    override fun setupBindingListeners() {

    }

    /**
     * The view model is scoped to this fragment, so the same instance survives view recreation
     * while the fragment's ViewModelStore lives.
     */
    override fun createViewModel(binding: FragmentAuthenticationBinding) =
        ViewModelProvider(this, viewModelFactory)[AuthenticationFragmentVM::class.java]
    //endregion

    //region [LIFECYCLE]
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.phoneEditText?.apply {
            // Country.valueOf throws IllegalArgumentException if the configured string is not a
            // Country constant name; "UKRAINE" is used when the key is absent.
            setMask(Country.valueOf(configurator.getString("DLP_COUNTRY", "UKRAINE")).mask)
            // The preference defaults to true, so the field stays visible unless
            // show_call_permission was explicitly stored as false.
            if (!appPreferences.sharedPreferences.getBoolean("show_call_permission", true)) {
                hide()
            }
        }
        binding?.titleComposeView?.apply {
            // Ties disposal to the view lifecycle rather than the fragment's, matching the view's
            // lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                setupComposeContent(this)
            }
        }
        // Clearing FLAG_LAYOUT_NO_LIMITS on the host window lays the window out within the screen
        // bounds again.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // Provided phone number
        binding?.phoneEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Sends the whole current field text on each keystroke, replacing the previous
                // value in the flow.
                viewModel?.uiEventsFlow?.value = AuthenticationUiEvent.PhoneNumber(text.toString())
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        // Login
        binding?.loginButton?.onClickDebounced(scope = lifecycleScope) {
            // The request runs only when isConnected is already true, otherwise a no-connection
            // toast is shown; the button is re-enabled on both paths so it never stays disabled.
            if (viewModel?.isConnected?.value == true) {
                lifecycleScope.launch {
                    viewModel?.authenticate()
                }.invokeOnCompletion {
                    binding?.loginButton?.setEnabledState(true)
                }
            } else {
                // The previous toast is passed in and the returned one stored back so the next
                // call can replace it.
                toast = showShortToast(
                    toast, requireContext(), getString(R.string.NO_CONNECTION_DESCRIPTION)
                )
                binding?.loginButton?.setEnabledState(true)
            }
        }

        // Continue without registration
        binding?.continueWithoutRegistrationText?.onClickDebounced(scope = lifecycleScope) {
            // The navigation steps run only through the action callback handed to setDefaultCity.
            viewModel?.setDefaultCity(
                action = {
                    lifecycleScope.launch {
                        (binding?.phoneEditText as View).showKeyboard()
                        // finishAffinity closes this activity and those below it with the same
                        // affinity, so Back from MainActivity does not return here.
                        activity?.finishAffinity()

                        val mainActivityIntent = Intent().setClass(
                            /* packageContext = */ context ?: return@launch,
                            /* cls = */ MainActivity::class.java
                        )

                        val mainActivityBundle = Bundle().apply {
                            // Forwards the original launch extras and adds
                            // LOGIN_WITHOUT_REGISTRATION = true for MainActivity.
                            putAll(activity?.intent?.extras ?: Bundle())
                            putBoolean("LOGIN_WITHOUT_REGISTRATION", true)
                        }

                        mainActivityIntent.apply {
                            putExtras(mainActivityBundle)
                        }

                        startActivity(mainActivityIntent)
                    }
                }
            )
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed and
        // adds it again on the next onViewCreated.
        viewModel?.let { vm ->
            vm.uiStateFlow.asLiveData(vm.viewModelContext()).observe(viewLifecycleOwner) { uiState ->
                when (uiState) {
                    is UiState.IDLE -> progressDialog?.dismiss()
                    is UiState.Loading -> {
                        // The old dialog is dismissed first so repeated Loading states replace the
                        // dialog instead of stacking them.
                        progressDialog?.dismiss()
                        progressDialog = requireContext().createProgressDialog()
                    }
                    is UiState.Success -> {
                        when (val data = uiState.data) {
                            is AuthenticationUiState.SignIn -> {
                                // If no NavController is found for authenticationFragment, this
                                // state is dropped without navigating.
                                val navController = getNavControllerForDestination(
                                    R.id.authenticationFragment
                                ) ?: return@observe
                                navController.navigate(
                                    AuthenticationFragmentDirections.SignIn(
                                        phoneNumber = data.phoneNumber, registrationWay = data.registrationWay,
                                        verificationType = data.identificationWayType, digitNumber = data.digitNumber
                                    )
                                )
                            }
                            is AuthenticationUiState.SignUp -> {
                                val navController = getNavControllerForDestination(
                                    R.id.authenticationFragment
                                ) ?: return@observe
                                navController.navigate(
                                    AuthenticationFragmentDirections.SignUp(
                                        phoneNumber = data.phoneNumber, registrationWay = data.registrationWay,
                                        verificationType = data.identificationWayType, digitNumber = data.digitNumber
                                    )
                                )
                            }
                            else -> Unit
                        }
                    }
                    is UiState.Failure -> {
                        // The title comes from the exception message and the body from the state;
                        // the button callback does nothing beyond closing.
                        showMaterialDialog(
                            context = requireContext(),
                            title = getApiExceptionTitle(requireContext(), uiState.exception?.message),
                            message = uiState.getMessage(requireContext()),
                            positiveButtonText = context?.resources?.getString(R.string.CLOSE)
                        ) {}
                    }
                    else -> Unit
                }
            }
        }
    }

    @Composable
    private fun setupComposeContent(view: ComposeView) {
        // Recomposes whenever keyboard visibility changes.
        val isKeyBoardOpen by keyboardAsState()

        // The effect restarts on each flip of isKeyBoardOpen, so open and close are each handled
        // once per change.
        LaunchedEffect(key1 = isKeyBoardOpen) {
            if (isKeyBoardOpen) {
                // The height is in raw pixels: a 1920 px tall display passes the > 800 check and
                // scrolls, while an 800 px one does not.
                val heightPixels = view.resources.displayMetrics.heightPixels
                // Scroll to the bottom of the content only on taller screens
                if (heightPixels > 800) {
                    (binding?.root as? ViewGroup)?.apply {
                        // Scrolls the root by the full height of its first child so the bottom of
                        // the content comes into view above the keyboard.
                        scrollTo(0, getChildAt(0).height)
                    }
                }
            } else {
                // On close the phone field loses focus, so it no longer shows as active.
                binding?.phoneEditText?.clearFocus()
            }
        }

        // The font size reads text_size_24 and converts it with dpToPx before it is used as the
        // size.
        Text(
            text = stringResource(id = R.string.PROVIDE_PHONE_NUMBER),
            style = primaryLargeTextStyle(FontWeight.SemiBold).copy(
                fontSize = dimensionResource(id = R.dimen.text_size_24).value.dpToPx()
            )
        )
    }
    //endregion
}
