package ua.com.wl.presentation.screens.offers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import io.uployal.mashket.R
import ua.com.wl.dlp.data.api.responses.offer.OfferResponse
import ua.com.wl.presentation.views.adapters.RecyclerViewPagingAdapter

/**
 * Paged offers, one row each with its name and price; a click hands the offer to
 * [onItemClickListener].
 */
class OffersAdapter : RecyclerViewPagingAdapter<OfferResponse, RecyclerView.ViewHolder>(null) {

    var onItemClickListener: ((OfferResponse) -> Unit)? = null

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(MaterialTextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = resources.getDimensionPixelSize(R.dimen.unit_dp_16)
            setPadding(padding, padding, padding, padding)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        (holder.itemView as MaterialTextView).apply {
            text = listOfNotNull(item.name, item.price?.let { context.getString(R.string.currency_symbols, it.toString()) })
                .joinToString("  ")
            setOnClickListener { onItemClickListener?.invoke(item) }
        }
    }
}
