package ua.com.wl.presentation.screens.social_project

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.uployal.mashket.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.android.inflate
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope
import ua.com.wl.dlp.data.api.responses.social_project.SocialProjectResponse
import ua.com.wl.dlp.databinding.ItemSocialProjectBinding
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.presentation.views.adapters.RecyclerViewPagingAdapter
import ua.com.wl.presentation.views.holders.BindingViewHolder

/** The list of social projects; a tap opens the project. */
@Injectable
class SocialProjectsFragment : BaseFragment(), Toolbared {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(this, viewModelFactory)[SocialProjectsFragmentVM::class.java]
        val adapter = Adapter { findNavController().navigate(R.id.socialProjectDetail, bundleOf("charity_id" to it.id)) }
        (view as RecyclerView).adapter = adapter
        viewLifecycleScope.launch { viewModel.projects.collectLatest(adapter::submitData) }
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon = { R.drawable.ic_nav_back }
        onNavigationClick = { findNavController().navigateUp() }
    }

    class Adapter(val onClick: (SocialProjectResponse) -> Unit) : RecyclerViewPagingAdapter<SocialProjectResponse, Holder>(null) {
        override fun onCreateViewHolder(parent: RecyclerView, viewType: Int) = Holder(parent.inflate(R.layout.item_social_project), onClick)
    }

    class Holder(view: View, val onClick: (SocialProjectResponse) -> Unit) : BindingViewHolder<ItemSocialProjectBinding, SocialProjectResponse>(view) {
        override fun onBind(item: SocialProjectResponse) = itemView.setOnClickListener { onClick(item) }
    }
}
