/*
 * Shows the ranks in two pagers, a title strip and a body, that are filled from the same view
 * model list and scroll in step. The toolbar takes its icon, menu and click handling from the
 * small objects beside this class. When isInitialized is false, two observers are registered on
 * the ranks list. The first fills both adapters. The second picks the starting page: the rank
 * whose id matches the navigation argument, or else the current rank, or else the default rank.
 */
package ua.com.wl.presentation.screens.ranks

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse
import ua.com.wl.dlp.databinding.FragmentRanksBinding
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.utils.view_pager_utils.TitleViewPagerTransformer
import ua.com.wl.utils.view_pager_utils.ViewPagerScrollSync

@Injectable
class RanksFragment : BindingFragment<FragmentRanksBinding, RanksFragmentVM>(), Toolbared, Navigabless {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val titleAdapter = RanksViewPagerAdapter()

    private val bodyAdapter = RanksBodyViewPagerAdapter()

    private val navArgs by navArgs<RanksFragmentArgs>()

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
            navigationIcon = RanksNavIcon
            menu = RanksMenuRes
            onMenuItemClick = RanksMenuItemListener(this@RanksFragment)
        }

    override fun getLayoutResId(): Int = R.layout.fragment_ranks

    override fun setupBindingListeners() {}

    override fun createViewModel(binding: FragmentRanksBinding): FragmentViewModelCallbacks {
        return ViewModelProvider(this, viewModelFactory).get(RanksFragmentVM::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewPagerTitle = binding?.pager
        viewPagerTitle?.adapter = titleAdapter
        // Tapping a title moves only the title pager, and the scroll sync then carries the body
        // pager along with it.
        titleAdapter.onRankClickListener = { position -> viewPagerTitle?.currentItem = position }
        viewPagerTitle?.offscreenPageLimit = 1

        viewPagerTitle?.setPageTransformer(TitleViewPagerTransformer(requireContext()))

        val itemDecoration = HorizontalMarginItemDecoration(requireContext())
        viewPagerTitle?.addItemDecoration(itemDecoration)

        // Links the scrolling of the title pager and the body pager
        ViewPagerScrollSync(false, viewPagerTitle, binding?.secondPager)

        val viewPagerBody = binding?.secondPager
        viewPagerBody?.adapter = bodyAdapter
        // This is a second sync with the pagers swapped, so swiping the body also moves the
        // titles.
        ViewPagerScrollSync(true, viewPagerBody, binding?.pager)

        if (!isInitialized) {
            // The adapters are filled only for a non-empty list, so a null or empty emission
            // leaves the items already shown.
            viewModel?.ranks?.observe(viewLifecycleOwner) { list ->
                if (!list.isNullOrEmpty()) {
                    titleAdapter.setItems(list, false)
                    bodyAdapter.setItems(list, false)
                }
            }

            // This observer is registered after the one that fills the adapters. For an empty list
            // the loop does nothing and the page stays where it is.
            viewModel?.ranks?.observe(viewLifecycleOwner) { list ->
                val hasCurrent = list!!.any { it.isCurrent }
                for ((index, rankResponse: RankResponse) in list.withIndex()) {
                    // A value of -1 means no rank was requested. For example, with -1 and no
                    // current rank, a list whose second entry is the default opens at index 1.
                    // With a requested id that is not in the list, no page is selected.
                    if (navArgs.currentRank != -1) {
                        if (rankResponse.id == navArgs.currentRank) {
                            binding?.pager?.setCurrentItem(index)
                            break
                        }
                    } else {
                        if (hasCurrent && rankResponse.isCurrent) {
                            binding?.pager?.setCurrentItem(index)
                            break
                        }
                        if (!hasCurrent && rankResponse.isDefault) {
                            binding?.pager?.setCurrentItem(index)
                            break
                        }
                    }
                }
            }
        }
    }
}
