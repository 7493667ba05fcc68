/*
 * One page of the shop's info tabs, created by newInstance with a shop id and a rubric. Those
 * arguments become the extras of ShopInfoFragmentVM, which loads the shop and knows which rubric
 * to show. The fragment itself only restores the photo list's position when the full-screen photos
 * return.
 */
package ua.com.wl.presentation.screens.shop.shop_info

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import io.uployal.mashket.R
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.di.dagger.factories.ViewModelFactories
import ua.com.wl.dlp.databinding.FragmentShopInfoBinding

/** A page of the shop's info tabs: the cards of one rubric. */
@Injectable
class ShopInfoFragment : BindingFragment<FragmentShopInfoBinding, ShopInfoFragmentVM>() {

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    override fun getLayoutResId(): Int = R.layout.fragment_shop_info

    override fun setupBindingListeners() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The full-screen photos hand back the one they closed at
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Int>("position")
            ?.observe(viewLifecycleOwner) { binding?.photosList?.scrollToPosition(it) }
    }

    /**
     * requireArguments throws if the fragment was made without arguments, so pages must come from
     * newInstance.
     */
    override fun createViewModel(binding: FragmentShopInfoBinding): ShopInfoFragmentVM =
        ViewModelProvider(this, viewModelFactories.extraAssistedStatelessFactory(requireArguments()))[ShopInfoFragmentVM::class.java]

    companion object {
        /**
         * The keys "shop_id" and "rubric" must match what ShopInfoFragmentVM reads from its
         * extras.
         */
        fun newInstance(shopId: Int, rubric: String) =
            ShopInfoFragment().apply { arguments = bundleOf("shop_id" to shopId, "rubric" to rubric) }
    }
}
