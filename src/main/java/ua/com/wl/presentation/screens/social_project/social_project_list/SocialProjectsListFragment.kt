/*
 * Shows the paged social projects in a RecyclerView wrapped in a SwipeRefreshLayout, both built in
 * code. Once the view exists, the view model's projects are collected into the adapter for as long
 * as the view lives. collectLatest drops a pending submission when a newer set of pages arrives. A
 * pull calls refresh, which reloads the adapter and then stops the spinner. A tap on a row opens
 * the detail screen with the project id as "charity_id", the argument the detail view model reads.
 */
package ua.com.wl.presentation.screens.social_project.social_project_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.uployal.mashket.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.android.inflate
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope
import ua.com.wl.core.extensions.paging.reload
import ua.com.wl.dlp.data.api.responses.social_project.SocialProjectResponse
import ua.com.wl.dlp.databinding.ItemSocialProjectBinding
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.presentation.views.adapters.RecyclerViewPagingAdapter
import ua.com.wl.presentation.views.holders.BindingViewHolder

/** The list of social projects, with pull to refresh; a tap opens the project. */
@Injectable
class SocialProjectsListFragment : BaseFragment(), Toolbared {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created with the fragment, not with the view, so the same adapter survives when the view is
     * recreated. The click lambda calls findNavController only when a row is tapped.
     */
    private val adapter = Adapter { findNavController().navigate(R.id.socialProjectDetail, bundleOf("charity_id" to it.id)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context).also { it.layoutManager = LinearLayoutManager(it.context); it.adapter = adapter }
        return SwipeRefreshLayout(inflater.context).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast below holds because onCreateView returns the SwipeRefreshLayout as the root
        // view.
        val viewModel = ViewModelProvider(this, viewModelFactory)[SocialProjectsListFragmentVM::class.java]
        (view as SwipeRefreshLayout).setOnRefreshListener { refresh(this) }
        viewLifecycleScope.launch { viewModel.projects.collectLatest(adapter::submitData) }
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon = { R.drawable.ic_nav_back }
        onNavigationClick = { findNavController().navigateUp() }
    }

    companion object {
        /** Pull to refresh: loads the list again, then ends the refreshing. */
        @JvmStatic
        fun refresh(fragment: SocialProjectsListFragment) {
            // Runs in the view's scope, so leaving the screen cancels the reload before the
            // spinner is touched. isRefreshing is cleared only after reload returns.
            fragment.viewLifecycleScope.launch {
                fragment.adapter.reload()
                (fragment.view as? SwipeRefreshLayout)?.isRefreshing = false
            }
        }
    }

    class Adapter(val onClick: (SocialProjectResponse) -> Unit) : RecyclerViewPagingAdapter<SocialProjectResponse, Holder>(null) {
        override fun onCreateViewHolder(parent: RecyclerView, viewType: Int) = Holder(parent.inflate(R.layout.item_social_project), onClick)
    }

    class Holder(view: View, val onClick: (SocialProjectResponse) -> Unit) : BindingViewHolder<ItemSocialProjectBinding, SocialProjectResponse>(view) {
        /**
         * Each bind replaces the click listener, so a recycled row always reports the item it now
         * shows.
         */
        override fun onBind(item: SocialProjectResponse) = itemView.setOnClickListener { onClick(item) }
    }
}
