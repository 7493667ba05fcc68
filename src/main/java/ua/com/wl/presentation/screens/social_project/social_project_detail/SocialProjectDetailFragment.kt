/*
 * Shows one social project's detail screen, picked by the charityId navigation argument, which
 * goes to both the view model and the donate route. The toolbar gets a back icon and an info menu
 * through the small function objects in this package. Once the view is created, taps on the
 * loading animation toggle playback, pull-to-refresh goes to FragmentRefreshListener, and the
 * action button opens the donate screen. When a donation_sum value is written back into this
 * entry's saved state, the screen sends a refresh event and shows a thank-you bottom sheet with a
 * recoloured animation.
 */
package ua.com.wl.presentation.screens.social_project.social_project_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.model.KeyPath
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.di.dagger.factories.ViewModelFactories
import ua.com.wl.core.extensions.android.getColorCompat
import androidx.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.navigation.getNavControllerForDestination
import ua.com.wl.core.extensions.widgets.onClickDebounced
import ua.com.wl.dlp.databinding.FragmentSocialProjectsDetailBinding
import ua.com.wl.dlp.databinding.ThankYouForParticipatingSocialProjectBottomSheetDialogBinding
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.utils.applyBrandedColor
import ua.com.wl.utils.tintKeyPath

@Injectable
class SocialProjectDetailFragment : BindingFragment<FragmentSocialProjectsDetailBinding, SocialProjectDetailFragmentVM>(),
        Toolbared, Navigabless {

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    /**
     * Read lazily from the navigation arguments, and charityId feeds both the view model bundle
     * and the donate direction.
     */
    private val args by navArgs<SocialProjectDetailFragmentArgs>()

    override fun getLayoutResId() = R.layout.fragment_social_projects_detail

    override fun setupBindingListeners() {}

    /**
     * The project id reaches the view model factory only through this Bundle, under the key
     * charity_id.
     */
    override fun createViewModel(binding: FragmentSocialProjectsDetailBinding): FragmentViewModelCallbacks =
        ViewModelProvider(
            this,
            viewModelFactories.extraAssistedStatelessFactory(
                Bundle().apply { putInt("charity_id", args.charityId) }
            )
        ).get(SocialProjectDetailFragmentVM::class.java)

    /**
     * The three function objects supply the back icon, the info menu resource and the handler that
     * opens the info sheet.
     */
    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon = ToolbarBackIcon
        menu = ToolbarInfoMenu
        onMenuItemClick = InfoMenuItemClick(this@SocialProjectDetailFragment)
    }

    override fun onStart() {
        binding?.loadingAnimation?.let { applyBrandedColor(it, requireContext()) }

        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each debounced tap restarts the animation and flips isPlaying, and a null value stays
        // null after the flip.
        binding?.loadingAnimation?.onClickDebounced(
            delay = 1000L,
            triggerFirstEvent = false,
            scope = lifecycleScope
        ) {
            binding?.loadingAnimation?.playAnimation()
            viewModel?.isPlaying?.value = viewModel?.isPlaying?.value?.not()
        }

        // Pull-to-refresh is handled by a separate listener that receives this fragment.
        binding?.refreshLayout?.setOnRefreshListener(FragmentRefreshListener(this))

        // The donate screen hands back the donated sum; refresh and show the thank-you sheet.
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Long>("donation_sum")
            ?.observe(viewLifecycleOwner) { donationSum ->
                donationSum?.let {
                    // Clearing the entry makes LiveData emit null, which the let above skips, so a
                    // re-observed entry won't show the sheet again for the same donation.
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("donation_sum", null)
                    // Setting value needs the main thread, which is where LiveData runs its
                    // observer callbacks.
                    viewModel?.uiEvents?.value = UiEvent.REFRESH

                    val context = requireActivity()
                    val decorativeAnimBottomSheetDialog = BottomSheetDialog(context)
                    // This local binding shadows the fragment's binding property for the rest of
                    // this block.
                    val binding = ThankYouForParticipatingSocialProjectBottomSheetDialogBinding.inflate(LayoutInflater.from(context))

                    // The donated sum is passed as the format argument of the success string.
                    binding.messageView.text = context.getString(R.string.SOCIAL_PROJECTS_DONATE_SUCCESS_BONUSES, it)

                    with(binding.animView) {
                        val brandedColor = context.getColorCompat(R.color.color_branded)
                        val darkColor = context.getColorCompat(R.color.color_anim_dark)

                        // These fill paths get the brand colour, and the longer list below gets
                        // the dark colour.
                        arrayOf(
                            KeyPath("Layer 3", "Group 2", "Group 1", "Fill 1"),
                            KeyPath("Layer 4", "Group 7", "Fill 1")
                        ).forEach { keyPath -> tintKeyPath(this, brandedColor, keyPath) }

                        arrayOf(
                            KeyPath("Layer 1", "Group 1", "Stroke 1"),
                            KeyPath("Layer 5", "Group 1", "Stroke 1"),
                            KeyPath("Layer 5", "Group 2", "Fill 1"),

                            KeyPath("Layer 3", "Group 1", "Group 1", "Stroke 1"),
                            KeyPath("Layer 3", "Group 1", "Group 2", "Stroke 1"),
                            KeyPath("Layer 3", "Group 1", "Group 3", "Group 1", "Stroke 1"),
                            KeyPath("Layer 4", "Group 1", "Stroke 1"),
                            KeyPath("Layer 4", "Group 3", "Stroke 1"),
                            KeyPath("Layer 4", "Group 4", "Stroke 1"),
                            KeyPath("Layer 4", "Group 5", "Stroke 1"),
                            KeyPath("Layer 4", "Group 6", "Stroke 1"),

                            KeyPath("Layer 10", "Group 1", "Stroke 1"),
                            KeyPath("Layer 10", "Group 2", "Stroke 1"),
                            KeyPath("Layer 9", "Group 1", "Stroke 1"),
                            KeyPath("Layer 9", "Group 2", "Stroke 1"),
                            KeyPath("Layer 8", "Group 1", "Stroke 1"),
                            KeyPath("Layer 8", "Group 2", "Stroke 1"),
                            KeyPath("Layer 8", "Group 3", "Stroke 1"),
                            KeyPath("Layer 7", "Group 1", "Stroke 1"),
                            KeyPath("Layer 7", "Group 2", "Stroke 1"),
                            KeyPath("Layer 7", "Group 3", "Stroke 1"),
                        ).forEach { keyPath -> tintKeyPath(this, darkColor, keyPath) }
                    }

                    // The close button only dismisses the sheet, because the refresh has already
                    // been requested.
                    binding.closeButton.setOnClickListener { decorativeAnimBottomSheetDialog.dismiss() }

                    decorativeAnimBottomSheetDialog.setContentView(binding.root)
                    decorativeAnimBottomSheetDialog.show()
                }
            }

        // The positional arguments match the loading animation's delay and triggerFirstEvent
        // settings above.
        binding?.actionButton?.onClickDebounced(1000L, false, lifecycleScope) {
            // If no controller is found for this destination, the tap does nothing.
            getNavControllerForDestination(R.id.socialProjectDetailFragment)?.let {
                it.navigate(SocialProjectDetailFragmentDirections.donate(args.charityId))
            }
        }
    }
}
