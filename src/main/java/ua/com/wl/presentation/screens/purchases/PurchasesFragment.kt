/*
 * Inflates the purchases layout, fills its pager with two child fragments, and labels the tabs
 * through TabLayoutMediator.
 */
package ua.com.wl.presentation.screens.purchases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import io.uployal.mashket.R
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.dlp.databinding.FragmentPurchasesBinding
import ua.com.wl.presentation.screens.purchases.orders.OrdersFragment
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragment

/** Purchases: the pre-orders tab and the orders tab. */
class PurchasesFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container, since the root is returned to the fragment
        // system below.
        val binding: FragmentPurchasesBinding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_purchases, container, false)
        // Bound to this fragment, so the pages are child fragments. Position 0 is pre-orders and
        // any other position is orders.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment = if (position == 0) PreOrdersFragment() else OrdersFragment()
        }
        // The tab titles use the same position mapping as createFragment. attach must run for the
        // tabs and the pager to follow each other.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.PRE_ORDERS else R.string.ORDERS)
        }.attach()
        return binding.root
    }
}
