/*
 * Renders one page per rank for a pager built on RecyclerView. Each holder colours the bonus
 * points by the rank's state, picks which cashback percentage to show, and decides whether the
 * next-rank cashback view appears. Every bind searches the whole items list for the current rank,
 * so what one page shows depends on the other ranks in the list.
 */
package ua.com.wl.presentation.screens.ranks

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import io.uployal.mashket.R
import ua.com.wl.core.extensions.android.inflate
import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse
import ua.com.wl.dlp.databinding.ItemContainerBodyRankBinding
import ua.com.wl.presentation.views.adapters.RecyclerViewAdapter
import ua.com.wl.presentation.views.holders.LifecycleBindingViewHolder

class RanksBodyViewPagerAdapter :
    RecyclerViewAdapter<RankResponse, RanksBodyViewPagerAdapter.RankItemViewHolder>() {

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int) =
        RankItemViewHolder(parent.inflate(R.layout.item_container_body_rank))

    inner class RankItemViewHolder(view: View) :
        LifecycleBindingViewHolder<ItemContainerBodyRankBinding, RankResponse>(view) {

        override fun onBind(response: RankResponse) {
            // Cashback of the consumer's current rank, if any
            val userRank = items.find { it.isCurrent }?.permissions?.cashback
            with(binding) {
                val context: Context = itemView.context

                val (
                    pointsColorId: Int,
                    pointsIconId: Int
                ) = when {
                    // This branch is checked first, so an achieved or current rank stays branded
                    // even if it is also locked. Only the remaining locked ranks turn grey and get
                    // a lock icon on the right.
                    response.isAchieved || response.isCurrent ->
                        Pair(R.color.color_branded, 0)

                    response.isLocked ->
                        Pair(R.color.color_text_grey, R.drawable.ic_lock_13)

                    else ->
                        Pair(R.color.color_branded, 0)
                }

                with(rankBonusesValue) {
                    setTextColor(ContextCompat.getColor(context, pointsColorId))
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, pointsIconId, 0)
                }

                val (
                    labelColorId: Int,
                    labelValue: Int
                ) = when {
                    // When no rank in the list is current, every page shows its own cashback in
                    // grey, before any state check.
                    userRank == null ->
                        Pair(R.color.color_text_grey, response.permissions.cashback)

                    response.isAchieved || response.isCurrent ->
                        Pair(R.color.color_branded, response.permissions.cashback)

                    // A locked but available rank shows the current rank's cashback instead of its
                    // own. For example, a current cashback of 3 and a rank cashback of 5 displays
                    // 3.
                    response.isLocked && response.isAvailable ->
                        Pair(R.color.color_branded, userRank)

                    !response.isAvailable && response.isLocked ->
                        Pair(R.color.color_text_grey, response.permissions.cashback)

                    else ->
                        Pair(R.color.color_branded, response.permissions.cashback)
                }

                with(rankCashbackValue) {
                    text = context.getString(R.string.rank_cashback_value, labelValue)
                    setTextColor(ContextCompat.getColor(context, labelColorId))
                }

                // The view is shown exactly when the locked-and-available branch above chose
                // userRank, because the same conditions are repeated here with a non-null
                // userRank.
                nextRankCashbackValue.visibility =
                    if (userRank != null &&
                        !response.isAchieved &&
                        !response.isCurrent &&
                        response.isLocked &&
                        response.isAvailable
                    ) View.VISIBLE
                    else View.GONE
            }
        }
    }
}
