/*
 * Hosts the shop page: the view model is built from this screen's nav arguments, and the fragment
 * wires its LiveData to the UI. Loading is event-driven: the refresh gesture writes REFRESH into
 * uiEvent, and the observer hands each event to onEvent. The loaded shop feeds the info tabs and
 * the toolbar title. The inner ShopRubrics adapter draws the rubric rows, which open the shop's
 * offers.
 */
package ua.com.wl.presentation.screens.shop

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import javax.inject.Inject
import io.uployal.mashket.R
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.di.dagger.factories.ViewModelFactories
import ua.com.wl.dlp.databinding.FragmentShopBinding
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.presentation.views.adapters.RecyclerViewAdapter

/** The shop page: photo, address, rating, the info tabs ([ShopInfoTabsObserver]) and the offer rubrics. */
@Injectable
class ShopFragment : BindingFragment<FragmentShopBinding, ShopFragmentVM>(), Toolbared {

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    val navArgs: ShopFragmentArgs by navArgs()

    /** The shop's offer rubrics, as the shop sends them. */
    val rubricsAdapter = ShopRubrics()

    override fun getLayoutResId(): Int = R.layout.fragment_shop

    override fun setupBindingListeners() {}

    /**
     * navArgs.toBundle() becomes the view model's extras, which is where ShopFragmentVM reads
     * "shop_id".
     */
    override fun createViewModel(binding: FragmentShopBinding): ShopFragmentVM =
        ViewModelProvider(this, viewModelFactories.extraAssistedStatelessFactory(navArgs.toBundle()))[ShopFragmentVM::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData replays the current value to a new observer, and uiEvent starts at LOAD, so
        // this line also triggers the first load.
        viewModel?.uiEvent?.observe(viewLifecycleOwner) { viewModel?.onEvent(it) }
        viewModel?.shop?.observe(viewLifecycleOwner, ShopObserverWrapper(ShopInfoTabsObserver(this)))
        // The name comes after the toolbar was set up on resume
        viewModel?.shop?.observe(viewLifecycleOwner) { shop -> (activity as? AppCompatActivity)?.supportActionBar?.title = shop?.name }
        // REFRESH goes through the same observer as LOAD and reaches load with isRefresh true.
        binding?.refreshLayout?.setOnRefreshListener { viewModel?.uiEvent?.value = UiEvent.REFRESH }
        view.requireViewById<RecyclerView>(R.id.rubrics_list).adapter = rubricsAdapter
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        // Evaluated when the toolbar content is read, so it gives null until the shop has loaded.
        title = { viewModel?.shop?.value?.name }
        navigationIcon = { R.drawable.ic_nav_back }
        onNavigationClick = { findNavController().navigateUp() }
    }

    /** One row a rubric; a tap opens the shop's offers at that rubric. */
    inner class ShopRubrics : RecyclerViewAdapter<String, RecyclerView.ViewHolder>() {
        fun updateRubrics(rubrics: List<String>, append: Boolean) = setItems(rubrics, append)

        /**
         * Every row is a bare MaterialTextView with 16dp padding on all sides, built in code
         * rather than inflated.
         */
        override fun onCreateViewHolder(parent: RecyclerView, viewType: Int) = object : RecyclerView.ViewHolder(MaterialTextView(parent.context).apply {
            val padding = resources.getDimensionPixelSize(R.dimen.unit_dp_16)
            setPadding(padding, padding, padding, padding)
        }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val rubric = items[position]
            (holder.itemView as MaterialTextView).text = rubric
            // The listener is set again on each bind, so a recycled row opens the rubric it now
            // shows, together with this screen's shop id.
            holder.itemView.setOnClickListener {
                findNavController().navigate(R.id.rubrics, bundleOf("shop_id" to navArgs.shopId, "rubric" to rubric))
            }
        }
    }
}
