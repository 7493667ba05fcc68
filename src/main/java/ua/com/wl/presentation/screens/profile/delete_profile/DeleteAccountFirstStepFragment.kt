/*
 * First of the two deletion screens. It inflates its layout through BindingFragment, shows a
 * back-arrow toolbar, and navigates to the second step in onStepClick.
 */
package ua.com.wl.presentation.screens.profile.delete_profile

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.dlp.databinding.FragmentDeleteAccountFirstStepBinding
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent

/** Tells what deleting the account takes away; its button leads to the second step. */
@Injectable
class DeleteAccountFirstStepFragment : BindingFragment<FragmentDeleteAccountFirstStepBinding, DeleteAccountVM>(), Toolbared {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutResId(): Int = R.layout.fragment_delete_account_first_step

    override fun setupBindingListeners() {
        // No listener is attached if the binding or the step_button view is absent. The listener
        // receives this fragment and step index 0.
        binding?.root?.findViewById<View>(R.id.step_button)?.setOnClickListener(DeleteAccountStepClickListener(this, 0))
    }

    override fun createViewModel(binding: FragmentDeleteAccountFirstStepBinding): DeleteAccountVM =
        ViewModelProvider(this, viewModelFactory)[DeleteAccountVM::class.java]

    fun onStepClick() = findNavController().navigate(R.id.deleteAccountSecondStep)

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon = { R.drawable.ic_nav_back }
        // The back arrow pops this screen off the navigation stack.
        onNavigationClick = { findNavController().navigateUp() }
    }
}
