/*
 * Shows the orders from OrdersFragmentVM in a plain RecyclerView, one text line per order, and
 * opens the rating sheet for the order tapped. The list is refreshed each time the view is
 * created.
 */
package ua.com.wl.presentation.screens.purchases.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.dlp.data.db.entities.orders.order.Order

/** The orders tab of purchases; a tap on an order opens its rating. */
@Injectable
class OrdersFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).also { it.layoutManager = LinearLayoutManager(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = ViewModelProvider(this, viewModelFactory)[OrdersFragmentVM::class.java]
        // Each emission installs a new adapter over the whole list. The view cast here is the
        // RecyclerView created in onCreateView.
        vm.orders.observe(viewLifecycleOwner) { (view as RecyclerView).adapter = OrdersAdapter(it) }
        vm.refresh()
    }

    private inner class OrdersAdapter(val items: List<Order>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The price goes through "%.2f" in the default locale before the currency format wraps
            // it: 12.5 becomes "12.50", and a null price becomes "0.00".
            val order = items[position]
            (holder.itemView as TextView).text = getString(R.string.ORDER_ITEM, order.id, order.shopName.orEmpty(),
                getString(R.string.currency_symbols, "%.2f".format(order.totalPrice ?: 0.0)))
            holder.itemView.setOnClickListener {
                // The id is sent as text, and OrderRateFragmentVM converts it back with
                // toIntOrNull, so order 42 travels as "42" and is read as 42.
                findNavController().navigate(R.id.rateOrder, bundleOf("order_id" to order.id.toString()))
            }
        }
    }
}
