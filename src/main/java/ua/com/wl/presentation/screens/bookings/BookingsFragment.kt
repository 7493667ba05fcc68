/*
 * Lists bookings from a paging flow in a RecyclerView under a swipe-to-refresh layout. The view
 * model's PagingData goes to the adapter, whose load states drive the empty stub. Pull to refresh
 * goes through BookingsRefreshListener, which is given this fragment. reloadBookings reloads the
 * adapter and stops the spinner.
 */
package ua.com.wl.presentation.screens.bookings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.uployal.mashket.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope
import ua.com.wl.core.extensions.paging.reload
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException

/**
 * The table reservations, with pull to refresh; a row opens its reservation, the button the
 * booking form. Without reservations the empty stub shows.
 */
@Injectable
class BookingsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lives as long as the fragment, so it outlives its views; each new view attaches it again.
     */
    val adapter = BookingsAdapter()

    /**
     * Held only while a view exists, so reloadBookings can stop the spinner; cleared in
     * onDestroyView.
     */
    private var refreshLayout: SwipeRefreshLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_bookings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = ViewModelProvider(this, viewModelFactory)[BookingsFragmentVM::class.java]
        view.findViewById<RecyclerView>(R.id.recycler_view)!!.also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!.apply {
            setOnRefreshListener(BookingsRefreshListener(this@BookingsFragment))
        }
        adapter.itemClickListener = { findNavController().navigate(BookingsFragmentDirections.Booking(it.id, false)) }
        view.findViewById<View>(R.id.book_button)!!.setOnClickListener { findNavController().navigate(R.id.bookFragment) }
        val stub = view.findViewById<View>(R.id.stub_empty_bookings)!!
        viewLifecycleScope.launch {
            adapter.loadStateFlow.collectLatest {
                // The stub shows only when the refresh load failed with NoElementsException; other
                // errors and loaded pages hide it.
                stub.visibility = if ((it.refresh as? LoadState.Error)?.error is NoElementsException) View.VISIBLE else View.GONE
            }
        }
        // submitData suspends while its stream is active, so collectLatest cancels it when newer
        // PagingData arrives.
        viewLifecycleScope.launch { vm.bookings.collectLatest { adapter.submitData(it) } }
    }

    override fun onDestroyView() {
        // Drops the view reference so the old layout is not kept after the view is gone.
        refreshLayout = null
        super.onDestroyView()
    }

    /** Loads the reservations again and ends the pull to refresh. */
    suspend fun reloadBookings() {
        adapter.reload()
        // Runs once adapter.reload returns, and does nothing when the view is gone.
        refreshLayout?.isRefreshing = false
    }
}
