/*
 * Shows the promotions in a ComposeView, with a row of filter chips above a paged list. A chip
 * writes the view model's type, which restarts paging with the new filter, and tapping a promotion
 * navigates to the promotion destination with its id. The first creation takes the starting filter
 * from the promotion_type argument.
 */
package ua.com.wl.presentation.screens.promotions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.paging.compose.collectAsLazyPagingItems
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.presentation.compose.state_screen_utils.state_list_screen.StateListScreen
import ua.com.wl.presentation.screens.promotions_retail.AbsPromotionsFragmentVM

/**
 * The promotions with a type filter (all, discounts, cash-back); a promotion opens its page. The
 * view model is the retail one in the RETAIL template, else the overall one.
 */
@Injectable
class PromotionsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first access, so injection must already have set viewModelFactory.
     */
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[AbsPromotionsFragmentVM::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies only on a fresh creation. After re-creation, the view model, which outlives the
        // fragment, keeps the chip the consumer picked instead of the argument.
        if (savedInstanceState == null) viewModel.type.value = arguments?.getString("promotion_type")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view leaves the window, which suits a fragment kept on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { Promotions() }
        }

    @Composable
    private fun Promotions() {
        val type by viewModel.type.collectAsState()
        val promotions = viewModel.promotions.collectAsLazyPagingItems()
        Column {
            Row(Modifier.horizontalScroll(rememberScrollState()).padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // null stands for all promotions. A chip is selected when its value equals type,
                // and tapping the selected chip sets an equal value, which MutableStateFlow
                // ignores, so nothing reloads.
                listOf(null to R.string.ALL_PROMOTIONS, "DISCOUNT" to R.string.DISCOUNT_PROMOTIONS,
                    "CASH_BACK" to R.string.CASHBACK_PROMOTIONS).forEach { (value, label) ->
                    FilterChip(selected = type == value, onClick = { viewModel.type.value = value }, label = { Text(stringResource(label)) })
                }
            }
            StateListScreen(pagingData = promotions) {
                LazyColumn(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    // Reading an item by index lets paging load further pages as the list scrolls.
                    // A null entry is a placeholder not yet loaded and draws nothing.
                    items(promotions.itemCount) { index ->
                        promotions[index]?.let { PromotionItem(it) { item -> open(item.id) } }
                    }
                }
            }
        }
    }

    private fun open(promotionId: Int) = findNavController().navigate(R.id.promotion, bundleOf("promotion_id" to promotionId))
}
