/*
 * Builds every offer row in code, with no layout file: a horizontal row holding a text that takes
 * the spare width and a plus icon. Binding fills the text from the offer's name and price and
 * wires both clicks. The click lambdas read the listener fields only when tapped, but the plus's
 * visibility is fixed when the row is bound. So a screen sets its listeners before it submits
 * data, or rows bound earlier keep the old visibility.
 */
package ua.com.wl.presentation.screens.offers

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import io.uployal.mashket.R
import ua.com.wl.dlp.data.api.responses.offer.OfferResponse
import ua.com.wl.presentation.views.adapters.RecyclerViewPagingAdapter

/**
 * Paged offers, one row each with its name and price; a click hands the offer to
 * [onItemClickListener], and the row's + (shown while [onAddClickListener] is set) to that one.
 */
class OffersAdapter : RecyclerViewPagingAdapter<OfferResponse, RecyclerView.ViewHolder>(null) {

    var onItemClickListener: ((OfferResponse) -> Unit)? = null
    var onAddClickListener: ((OfferResponse) -> Unit)? = null

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LinearLayoutCompat(parent.context).apply {
            // Full width and as tall as the text, so each offer is one stacked row in a vertical
            // list.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_VERTICAL
            val padding = resources.getDimensionPixelSize(R.dimen.unit_dp_16)
            setPadding(padding, padding, padding, padding)
            // Width 0 with weight 1 gives the text all the width the icon leaves, so a long name
            // wraps instead of pushing the plus off the row.
            addView(MaterialTextView(context), LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(AppCompatImageView(context).apply { setImageResource(R.drawable.ic_plus) })
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no item at this position the row is left as it was, text and listeners included.
        val item = getItem(position) ?: return
        // Children are read by index in the order onCreateViewHolder added them: 0 the text, 1 the
        // plus. Null parts are dropped, so an offer with no price shows just its name, and name
        // "Tea" with price 12 shows "Tea", two spaces, then currency_symbols filled with "12".
        val row = holder.itemView as ViewGroup
        (row.getChildAt(0) as MaterialTextView).text =
            listOfNotNull(item.name, item.price?.let { row.context.getString(R.string.currency_symbols, it.toString()) }).joinToString("  ")
        // The listener is looked up at click time, so a listener set or cleared after binding
        // still applies to the tap.
        row.setOnClickListener { onItemClickListener?.invoke(item) }
        row.getChildAt(1).apply {
            // Decided at bind time only; changing onAddClickListener later doesn't show or hide
            // the plus on rows already bound.
            visibility = if (onAddClickListener == null) View.GONE else View.VISIBLE
            setOnClickListener { onAddClickListener?.invoke(item) }
        }
    }
}
