/*
 * Shows the pre-orders in a plain RecyclerView built in code and feeds it the paged stream of
 * PreOrdersFragmentVM once the view exists. The factory must be injected before onViewCreated asks
 * ViewModelProvider for the view model.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.core.di.dagger.Injectable

/** The pre-orders tab of purchases. */
@Injectable
class PreOrdersFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Kept on the fragment, not the view, so a recreated RecyclerView gets the same adapter
     * instance.
     */
    val adapter = PreOrdersAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).also { it.layoutManager = LinearLayoutManager(requireContext()); it.adapter = adapter }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = ViewModelProvider(this, viewModelFactory)[PreOrdersFragmentVM::class.java]
        // collectLatest cancels a submitData still running when a newer PagingData arrives. The
        // collection stops with the view's lifecycle rather than the fragment's.
        viewLifecycleOwner.lifecycleScope.launch { vm.preOrders.collectLatest { adapter.submitData(it) } }
    }
}
