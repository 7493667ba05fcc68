/*
 * Lists rank selection criteria containers in a RecyclerView. The adapter only inflates the item
 * layout and hands the view to a holder.
 */
package ua.com.wl.presentation.screens.ranks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.uployal.mashket.R
import ua.com.wl.core.extensions.android.inflate
import ua.com.wl.dlp.data.db.entities.consumer.rank.RankSelectionCriteriaContainer
import ua.com.wl.dlp.databinding.ItemContainerRankSelectionCriteriaBinding
import ua.com.wl.presentation.views.adapters.RecyclerViewAdapter
import ua.com.wl.presentation.views.holders.LifecycleBindingViewHolder

class RankSelectionCriteriaAdapter :
    RecyclerViewAdapter<RankSelectionCriteriaContainer, RankSelectionCriteriaAdapter.RankItemViewHolder>() {

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int) =
        RankItemViewHolder(parent.inflate(R.layout.item_container_rank_selection_criteria))

    /**
     * The holder overrides nothing, so all of its binding behaviour comes from
     * LifecycleBindingViewHolder.
     */
    inner class RankItemViewHolder(view: View) :
        LifecycleBindingViewHolder<ItemContainerRankSelectionCriteriaBinding, RankSelectionCriteriaContainer>(view)
}
