/*
 * Hosts a ViewPager2 with one page per rubric of the shop, with tabs linked by TabLayoutMediator,
 * and opens on the page named by the "rubric" argument. The view model is built with this
 * fragment's arguments. Each list of rubrics it emits rebuilds the pager, failures show a toast,
 * and each resume reloads the cart whose count the layout binds. Tapping that count, or the search
 * menu item, navigates with the same shop_id bundle.
 */
package ua.com.wl.presentation.screens.offers.rubrics

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.di.dagger.factories.ViewModelFactories
import ua.com.wl.dlp.databinding.FragmentRubricsBinding
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragment
import ua.com.wl.presentation.screens.shop.RubricTabStrategy
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.utils.showShortToast

/**
 * The offers of a shop by rubric: a tab per rubric, each page the rubric's offers; the search
 * opens the offer search, the cart count the shop's cart.
 */
@Injectable
class RubricsFragment : BindingFragment<FragmentRubricsBinding, RubricsFragmentVM>(), Toolbared {

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    override fun getLayoutResId(): Int = R.layout.fragment_rubrics

    override fun setupBindingListeners() {
        binding?.motionLayout?.setOnClickListener { findNavController().navigate(R.id.cart, shopArgs()) }
    }

    override fun createViewModel(binding: FragmentRubricsBinding): RubricsFragmentVM =
        ViewModelProvider(this, viewModelFactories.extraAssistedStatelessFactory(arguments))[RubricsFragmentVM::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModel ?: return
        vm.rubrics.observe(viewLifecycleOwner) { rubrics ->
            val binding = binding ?: return@observe
            binding.rubricsPager.adapter = object : FragmentStateAdapter(this) {
                // The adapter keeps the list from this emission, so a position indexes straight
                // into it; pages are child fragments of this fragment.
                override fun createFragment(position: Int): Fragment = RubricOffersFragment.newInstance(vm.shopId, rubrics[position])

                override fun getItemCount() = rubrics.size
            }
            TabLayoutMediator(binding.rubricTabs, binding.rubricsPager, RubricTabStrategy(rubrics)).attach()
            // indexOf gives -1 when the rubric argument is null or not in the list, and
            // coerceAtLeast turns that into the first tab. With ["Fruit", "Dairy"] and "Dairy",
            // the pager jumps to page 1 without scrolling.
            binding.rubricsPager.setCurrentItem(rubrics.indexOf(vm.rubric).coerceAtLeast(0), false)
        }
        vm.uiState.observe(viewLifecycleOwner) { if (it is UiState.Failure) showShortToast(null, requireContext(), it.getMessage(requireContext())) }
    }

    override fun onResume() {
        super.onResume()
        // The cart may have changed on the screens this one opened
        viewModel?.loadCart()
    }

    /**
     * With no view model yet, the bundle carries a null shop_id.
     */
    private fun shopArgs() = bundleOf("shop_id" to viewModel?.shopId)

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon = { R.drawable.ic_nav_back }
        onNavigationClick = { findNavController().navigateUp() }
        menu = { R.menu.menu_search }
        // Returning true consumes the menu click.
        onMenuItemClick = { findNavController().navigate(R.id.searchOffers, shopArgs()); true }
    }
}
