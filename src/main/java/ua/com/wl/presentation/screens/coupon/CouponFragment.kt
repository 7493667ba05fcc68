/*
 * Shows one coupon through data binding with CouponFragmentVM. On view creation it wires pull to
 * refresh and the barcode button, and starts the first load only when the view model holds no
 * coupon yet, so a recreated view reuses the loaded coupon.
 */
package ua.com.wl.presentation.screens.coupon

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.widgets.onClickDebounced
import ua.com.wl.dlp.databinding.FragmentCouponBinding
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.toolbarContent

/** A coupon's detail; its barcode button opens the code full screen. */
@Injectable
class CouponFragment : BindingFragment<FragmentCouponBinding, CouponFragmentVM>(), Toolbared {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutResId(): Int = R.layout.fragment_coupon

    override fun setupBindingListeners() = Unit

    override fun createViewModel(binding: FragmentCouponBinding): CouponFragmentVM =
        ViewModelProvider(this, viewModelFactory)[CouponFragmentVM::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refresh handling lives in CouponRefreshListener, which is given this fragment.
        binding?.swipeRefreshLayout?.setOnRefreshListener(CouponRefreshListener(this))
        binding?.barcodeButton?.onClickDebounced {
            // Nothing opens until a coupon with a barcode has loaded; the barcode goes to the
            // dialog under the "barcode" key.
            viewModel?.coupon?.value?.barcode?.let {
                findNavController().navigate(R.id.couponBarcodeDialog, bundleOf("barcode" to it))
            }
        }
        viewModel?.takeIf { it.coupon.value == null }?.run {
            // Set before LOAD is posted, because load reads couponId; missing arguments give 0.
            couponId = arguments?.getInt("coupon_id") ?: 0
            uiEvent.value = UiEvent.LOAD
        }
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon = { R.drawable.ic_nav_back }
        onNavigationClick = { findNavController().navigateUp() }
    }
}
