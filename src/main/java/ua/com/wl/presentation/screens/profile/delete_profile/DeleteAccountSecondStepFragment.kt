/*
 * Second deletion screen. onStepClick asks DeleteAccountVM to delete the account and shows an
 * error dialog on failure. Success needs no handling here, because the view model signs out and
 * restarts sign-in.
 */
package ua.com.wl.presentation.screens.profile.delete_profile

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import io.uployal.mashket.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.dlp.databinding.FragmentDeleteAccountSecondStepBinding
import ua.com.wl.dlp.domain.Result
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.utils.showMaterialDialog

/** Asks to confirm; its button deletes the account for good. */
@Injectable
class DeleteAccountSecondStepFragment : BindingFragment<FragmentDeleteAccountSecondStepBinding, DeleteAccountVM>(), Toolbared {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutResId(): Int = R.layout.fragment_delete_account_second_step

    override fun setupBindingListeners() {
        binding?.root?.findViewById<View>(R.id.step_button)?.setOnClickListener(DeleteAccountStepClickListener(this, 1))
    }

    override fun createViewModel(binding: FragmentDeleteAccountSecondStepBinding): DeleteAccountVM =
        ViewModelProvider(this, viewModelFactory)[DeleteAccountVM::class.java]

    fun onStepClick() {
        // Runs in the fragment's lifecycle scope, so the request is cancelled if the fragment is
        // destroyed before the answer arrives.
        lifecycleScope.launch {
            // A null view model gives a null result, which is not a Failure, so nothing is shown.
            val result = viewModel?.deleteAccount()
            // isAdded is checked after the suspension because requireContext throws once the
            // fragment is detached. The dialog shows the error's localized message and closes on
            // its button.
            if (result is Result.Failure && isAdded) showMaterialDialog(
                requireContext(),
                title = getString(R.string.API_ERROR),
                message = result.error.localizedMessage,
                positiveButtonText = getString(R.string.CLOSE),
                positiveAction = { it.dismiss() }
            )
        }
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon = { R.drawable.ic_nav_back }
        onNavigationClick = { findNavController().navigateUp() }
    }
}
