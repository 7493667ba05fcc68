/*
 * Drives the loyalty-card sign-up screen from a data-binding layout and an assisted view model.
 * The card field and the scanner both feed the view model's barcode LiveData. The fragment mirrors
 * that value back into the field, and into a barcode image once a scan has set the barcode layout.
 * Continue runs the view model's sign-up, whose state flow becomes a progress dialog, an error
 * dialog, or, on SignedUp, observation of the consumer sync worker.
 */
package ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import io.uployal.mashket.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.di.dagger.factories.ViewModelFactories
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.widgets.onClickDebounced
import ua.com.wl.dlp.databinding.FragmentSignUpByLoyaltyCardBinding
import ua.com.wl.dlp.domain.exceptions.api.getApiExceptionTitle
import ua.com.wl.presentation.helpers.zxing.CapturePortraitActivity
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.auth.sign_up.DismissDialogHandler
import ua.com.wl.presentation.screens.auth.sign_up.SignUpDialogs
import ua.com.wl.presentation.screens.auth.sign_up.SignUpUiState
import ua.com.wl.presentation.screens.auth.sign_up.observeConsumerSyncWorker
import ua.com.wl.utils.createBarcodeBitmap
import ua.com.wl.utils.createProgressDialog
import ua.com.wl.utils.showMaterialDialog

/**
 * Destination of the loyalty-card path of sign-up (argument `user`): the card number is scanned
 * or typed, and continue signs the user up with it.
 */
@Injectable
class SignUpByLoyaltyCardFragment :
    BindingFragment<FragmentSignUpByLoyaltyCardBinding, SignUpByLoyaltyCardFragmentVM>(), SignUpDialogs {

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    /**
     * Holds the current progress or error dialog, so each new state can dismiss the old one first.
     */
    override var dialog: AlertDialog? = null

    /**
     * Registered while the fragment is constructed, because the activity result API requires
     * registration before the fragment starts.
     */
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onScanResult(IntentIntegrator.parseActivityResult(it.resultCode, it.data))
    }

    override fun getLayoutResId() = R.layout.fragment_sign_up_by_loyalty_card

    override fun setupBindingListeners() {}

    /**
     * The fragment's arguments are passed to the factory; the view model reads "user" from its
     * extras Bundle.
     */
    override fun createViewModel(binding: FragmentSignUpByLoyaltyCardBinding): SignUpByLoyaltyCardFragmentVM =
        ViewModelProvider(this, viewModelFactories.extraAssistedStatelessFactory(arguments))
            .get(SignUpByLoyaltyCardFragmentVM::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding or a view model, nothing is wired and the screen stays inert.
        val binding = binding ?: return
        val vm = viewModel ?: return

        // Typing writes the field into barcode. The observer below skips setText when the text
        // already matches, which keeps the two from feeding each other in a loop.
        binding.cardNumberField.doAfterTextChanged { vm.barcode.value = it?.toString().orEmpty() }
        binding.scanButton.onClickDebounced(scope = viewLifecycleScope) {
            scanLauncher.launch(
                IntentIntegrator.forSupportFragment(this).setCaptureActivity(CapturePortraitActivity::class.java).createScanIntent()
            )
        }
        binding.continueButton.onClickDebounced(scope = viewLifecycleScope) {
            // Runs in the fragment's scope, not the view's, so sign-up keeps going if the view is
            // destroyed while the fragment lives.
            lifecycleScope.launch { vm.signUp() }
        }

        vm.barcode.observe(viewLifecycleOwner) { number ->
            if (binding.cardNumberField.text.toString() != number) binding.cardNumberField.setText(number)
            // A scanned card shows its barcode; the scan switches the layout before it sets the number.
            val scanned = vm.uiState.value == SignUpByLoyaltyCardUiState.BarcodeLayout
            binding.barcodeImage.isVisible = scanned
            if (scanned) {
                // The image is drawn 600 by 300 in the configured barcode format, with the two
                // barcode colours for set and empty bits.
                binding.barcodeImage.setImageBitmap(createBarcodeBitmap(600, 300,
                    ContextCompat.getColor(requireContext(), R.color.color_barcode_bit),
                    ContextCompat.getColor(requireContext(), R.color.color_barcode_empty_bit), vm.barcodeFormat, number))
            }
        }
        // The flow is read as LiveData in the view model's context and observed with the view's
        // lifecycle, so updates stop with the view.
        vm.state.asLiveData(vm.viewModelContext()).observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Loading -> {
                    // Any open dialog closes before the progress dialog replaces it. Success does
                    // not dismiss it; SignedUp hands on to observeConsumerSyncWorker.
                    dismissDialog()
                    dialog = requireContext().createProgressDialog()
                }
                is UiState.Success -> if (state.data == SignUpUiState.SignedUp) observeConsumerSyncWorker(this)
                is UiState.Failure -> {
                    dismissDialog()
                    // The title comes from the exception message; the dialog closes through
                    // DismissDialogHandler.
                    dialog = showMaterialDialog(requireContext(), getApiExceptionTitle(requireContext(), state.exception?.message),
                        state.getMessage(requireContext()), getString(R.string.CLOSE), positiveAction = DismissDialogHandler)
                }
                else -> dismissDialog()
            }
        }
    }

    /** The scanner's answer: a number fills the card; an empty one leaves the screen as it was. */
    private fun onScanResult(result: IntentResult) {
        val barcodeNumber = result.contents
        // A cancelled scan leaves contents null and changes nothing. A typed number keeps
        // InputLayout, so its barcode image stays hidden.
        if (!barcodeNumber.isNullOrEmpty()) {
            viewModel?.uiState?.value = SignUpByLoyaltyCardUiState.BarcodeLayout
            viewModel?.barcode?.value = barcodeNumber
        }
    }

    /**
     * Does nothing when no dialog exists.
     */
    override fun dismissDialog() {
        dialog?.dismiss()
    }
}
