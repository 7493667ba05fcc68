/*
 * Shows one shop's cart through a binding: the shop name, the lines in a list and the total, or an
 * empty-cart stub when there is nothing. The view model comes from the assisted factory, which
 * receives this fragment's arguments as its extras. Navigation follows the view model's
 * CartUiState, which the fragment resets to NONE after acting on it.
 */
package ua.com.wl.presentation.screens.cart

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.di.dagger.factories.ViewModelFactories
import ua.com.wl.core.extensions.android.inflate
import ua.com.wl.dlp.data.api.responses.offer.CartItemResponse
import ua.com.wl.dlp.databinding.FragmentCartBinding
import ua.com.wl.dlp.databinding.FragmentCartBindingImpl
import ua.com.wl.dlp.databinding.ItemCartBinding

/** The cart of a shop; Next goes on to checkout, the empty cart's action back to the offers. */
@Injectable
class CartFragment : BindingFragment<FragmentCartBinding, CartFragmentVM>() {

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    override fun getLayoutResId() = R.layout.fragment_cart

    override fun setupBindingListeners() {
        binding?.nextButton?.setOnClickListener { viewModel?.onNextClicked() }
    }

    override fun createViewModel(binding: FragmentCartBinding): FragmentViewModelCallbacks =
        ViewModelProvider(this, viewModelFactories.extraAssistedStatelessFactory(arguments))[CartFragmentVM::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a view model no observers are attached, and the screen stays as inflated.
        val vm = viewModel ?: return
        vm.shop.observe(viewLifecycleOwner) { shop ->
            (binding as? FragmentCartBindingImpl)?.shopChooserText?.text = shop?.name ?: getString(R.string.CHOOSE_SHOP)
        }
        vm.cart.observe(viewLifecycleOwner) { cart ->
            val binding = binding as? FragmentCartBindingImpl ?: return@observe
            // A cart that has not loaded counts as empty, so the stub shows and Next stays
            // disabled until lines arrive.
            val empty = cart == null || cart.items.isEmpty()
            binding.layoutStubEmptyCart.setVisibility(if (empty) View.VISIBLE else View.GONE)
            binding.cartContentLayout.visibility = if (empty) View.GONE else View.VISIBLE
            binding.priceLayout.visibility = if (empty) View.GONE else View.VISIBLE
            binding.nextButton.isEnabled = !empty
            // Each new cart replaces the adapter instead of updating the old one.
            binding.cartRecyclerView.adapter = CartAdapter(cart?.items.orEmpty())
            // The total has two decimals in the default locale, so 12.5 shows as 12.50, or 12,50
            // where a comma is the separator. A missing price shows 0.00.
            binding.currencyText.text = getString(R.string.currency_symbols, "%.2f".format(cart?.price ?: 0.0))
        }
        vm.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                CartUiState.OFFERS -> findNavController().navigate(R.id.noveltyOffers)
                CartUiState.ORDERING -> findNavController().navigate(R.id.ordering, bundleOf("shop_id" to vm.shopId))
                else -> return@observe
            }
            // Setting NONE fires this observer again, but the else branch returns before this
            // line, so the reset does not loop and a returning view does not navigate twice.
            vm.uiState.value = CartUiState.NONE
        }
    }

    private class CartAdapter(val items: List<CartItemResponse>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_cart)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val binding = DataBindingUtil.bind<ItemCartBinding>(holder.itemView) ?: return
            binding.titleText.text = item.offer.name
            binding.quantityText.text = item.count.toString()
            // The line total is the unit price times the count, with a missing price counted as 0.
            // For example, 3.5 times 2 shows 7.00.
            binding.priceText.text = binding.root.context.getString(R.string.currency_symbols, "%.2f".format((item.offer.price ?: 0.0) * item.count))
        }
    }
}
