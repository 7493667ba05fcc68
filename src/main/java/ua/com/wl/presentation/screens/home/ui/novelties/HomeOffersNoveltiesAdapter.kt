/*
 * Shows the shop's paged novelty offers in a horizontal RecyclerView embedded in Compose. Each row
 * inflates item_offer_novelty and fills its card view with an OfferNoveltyItem composable. The
 * rank and shop LiveData, the guest flag, the configurator and the three callbacks are passed
 * through unchanged. OffersNoveltiesRecyclerViewBlock places the RecyclerView under a titled
 * header with a show-all link.
 */
package ua.com.wl.presentation.screens.home.ui.novelties

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.uployal.mashket.R
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.databinding.ItemOfferNoveltyBinding
import ua.com.wl.presentation.screens.home.ui.ListTitle

/**
 * Horizontal list of the shop's novelty offers, each an item_offer_novelty card holding an
 * [OfferNoveltyItem].
 */
class HomeOffersNoveltiesAdapter(
    private val rank: LiveData<Rank>,
    private val shop: LiveData<Shop>,
    private val isLogWithoutRegistration: Boolean,
    private val configurator: Configurator,
    private val decCounter: (Offer) -> Unit,
    private val incCounter: (Offer) -> Unit,
    private val onClick: (Offer) -> Unit,
) : PagingDataAdapter<Offer, HomeOffersNoveltiesAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: ItemOfferNoveltyBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_offer_novelty, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * Null while the item is still a placeholder. The holder then keeps whatever content it
         * had.
         */
        val offer = getItem(position) ?: return
        /**
         * setContent replaces the composition on every bind, so a recycled card shows the new
         * offer.
         */
        holder.binding.cardView.setContent {
            OfferNoveltyItem(
                Modifier.width(360.dp), offer, rank, shop, isLogWithoutRegistration, configurator,
                decCounter, incCounter, onClick
            )
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Offer>() {
            override fun areItemsTheSame(oldItem: Offer, newItem: Offer) = oldItem.id == newItem.id
            // The same id means the same card. The card is rebound whenever Offer's equals reports
            // a difference.
            override fun areContentsTheSame(oldItem: Offer, newItem: Offer) = oldItem == newItem
        }
    }
}

@Composable
fun OffersNoveltiesRecyclerViewBlock(adapter: HomeOffersNoveltiesAdapter, onSeeMoreClick: () -> Unit) = Column {
    ListTitle(textRes = R.string.NOVELTY, showAll = onSeeMoreClick)
    // factory runs once, when the view is first created, so the adapter set here stays on the
    // RecyclerView. A different adapter instance passed on recomposition is not applied.
    AndroidView(factory = { context ->
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }
    })
}
