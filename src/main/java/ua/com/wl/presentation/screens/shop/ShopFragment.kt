package ua.com.wl.presentation.screens.shop

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import io.uployal.mashket.R
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.di.dagger.factories.ViewModelFactories
import ua.com.wl.dlp.databinding.FragmentShopBinding
import ua.com.wl.presentation.screens.UiEvent

/** The shop page: photo, address, rating and the info tabs ([ShopInfoTabsObserver]). */
@Injectable
class ShopFragment : BindingFragment<FragmentShopBinding, ShopFragmentVM>() {

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    val navArgs: ShopFragmentArgs by navArgs()

    /** The shop's offer rubrics, as the shop sends them. */
    val rubricsAdapter = ShopRubrics()

    override fun getLayoutResId(): Int = R.layout.fragment_shop

    override fun setupBindingListeners() {}

    override fun createViewModel(binding: FragmentShopBinding): ShopFragmentVM =
        ViewModelProvider(this, viewModelFactories.extraAssistedStatelessFactory(navArgs.toBundle()))[ShopFragmentVM::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.uiEvent?.observe(viewLifecycleOwner) { viewModel?.onEvent(it) }
        viewModel?.shop?.observe(viewLifecycleOwner, ShopObserverWrapper(ShopInfoTabsObserver(this)))
        binding?.refreshLayout?.setOnRefreshListener { viewModel?.uiEvent?.value = UiEvent.REFRESH }
    }

    class ShopRubrics {
        var rubrics: List<String> = emptyList()
            private set

        fun updateRubrics(rubrics: List<String>, append: Boolean) {
            this.rubrics = if (append) this.rubrics + rubrics else rubrics
        }
    }
}
