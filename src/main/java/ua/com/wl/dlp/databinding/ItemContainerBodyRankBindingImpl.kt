/*
 * Binds one RankResponse to a layout with a title, a header, a criteria list, reward texts and a
 * footer. setVariable stores the rank and sets bit 0x1 in dirtyFlags, invalidateAll sets bit 0x2,
 * and both ask for a rebind. executeBindings then takes and clears the flags under a lock. Either
 * bit recomputes texts, colours, visibilities and the criteria list from the rank, while bit 0x2
 * also installs the list's decoration and grid layout manager. Apart from the flags, the only
 * state kept between passes is defaultListHeight, which remembers the list height from before it
 * was forced for an empty list.
 */
package ua.com.wl.dlp.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
import io.uployal.mashket.R
import ua.com.wl.core.extensions.toNullableInt
import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse
import ua.com.wl.dlp.data.db.entities.consumer.rank.RankSelectionCriteriaContainer
import ua.com.wl.dlp.data.db.entities.consumer.rank.sumOrNull
import ua.com.wl.presentation.screens.ranks.RankSelectionCriteriaAdapter
import ua.com.wl.presentation.views.adapters.RecyclerViewAdapter
import ua.com.wl.presentation.views.binding.AttrsRecyclerView
import ua.com.wl.presentation.views.helpers.recycler_view.decorators.ItemDecorators
import ua.com.wl.presentation.views.helpers.recycler_view.managers.LayoutManagers
import ua.com.wl.dlp.BR

/**
 * Receives the 13 views found in the inflated layout and hands the ones with their own fields to
 * the superclass by index. Index 0 is the outer ConstraintLayout, and indices 9 to 11 have no
 * fields.
 */
class ItemContainerBodyRankBindingImpl private constructor(
        view: View,
        component: DataBindingComponent?,
        bindings: Array<Any?>
) : ItemContainerBodyRankBinding(
        component, view, bindings[6] as MaterialTextView, bindings[7] as RecyclerView, bindings[5] as MaterialTextView, bindings[3] as MaterialTextView, bindings[4] as MaterialTextView, bindings[12] as MaterialTextView, bindings[8] as LinearLayoutCompat, bindings[2] as MaterialTextView, bindings[1] as ConstraintLayout) {

    /**
     * mapBindings walks the view tree into a 13-slot array, placing the views listed in
     * sViewsWithIds at their given slots, then delegates to the private constructor.
     */
    constructor(view: View, component: DataBindingComponent?) : this(view, component, ViewDataBinding.mapBindings(component, view, 13, null, sViewsWithIds))

    /**
     * Bit 0x1 marks a new rank and bit 0x2 a full invalidation, and any nonzero value means a
     * rebind is pending. It is read and written only inside synchronized(this). The initial -1 is
     * replaced by 0x2 when init calls invalidateAll.
     */
    @JvmField
    var dirtyFlags = -1L

    /**
     * Height the list had before it was first forced to 600. It stays null until the list is first
     * bound empty and is never reset afterwards.
     */
    private var defaultListHeight: Int? = null

    init {
        // Views without own fields, cast only to check their types.
        bindings[10] as MaterialDivider
        bindings[11] as LinearLayoutCompat
        bindings[9] as ConstraintLayout
        // Clears the tags the layout put on the bound views. The root then gets this binding under
        // R.id.dataBinding so it can be looked up from the view.
        this.titleText.setTag(null)
        this.rankList.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.nextRankCashbackValue.setTag(null)
        this.rankBonusesValue.setTag(null)
        this.rankPointsCaptionText.setTag(null)
        this.headerLayout.setTag(null)
        this.footerText.setTag(null)
        this.rootLayout.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Starts with bit 0x2 so that the first pass also sets up the list's decoration and layout
        // manager.
        invalidateAll()
    }

    override fun executeBindings() {
        // Taking and clearing the flags under the lock means a setVariable call arriving during
        // this pass sets bits for the next pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // The rank may be null. Every read below then falls back to null, false or 0, which hides
        // the body, title and reward row. The hidden list still gets all nine rows, because null
        // totals pass the filter.
        val container = this.rank
        // Runs for a new rank (0x1) or a full invalidation (0x2).
        if ((dirtyFlags and 0x3L) != 0L) {
            val titleValue = container?.title
            val permissions = container?.permissions
            val criteria = container?.selectionCriteria
            val isSelected = container?.isSelected ?: false
            val rewardInBonuses = permissions?.rewardInBonuses
            val rewardInCashback = permissions?.rewardInCashback ?: 0
            // rewardInBonuses is formatted even when null. That case also sets rewardVisibility to
            // GONE for rootLayout.
            val rankBonusesText = rankBonusesValue.getResources().getString(R.string.ESTABLISHMENT_REWARD_BONUSES_AMOUNT, rewardInBonuses)
            val nextRankCashbackText = nextRankCashbackValue.getResources().getString(R.string.rank_cashback_value, rewardInCashback)
            // The reward row depends only on whether a bonus reward exists. The cashback value
            // falls back to 0 and never hides the row.
            val rewardVisibility = if (rewardInBonuses != null) View.VISIBLE else View.GONE
            // A selected rank counts as achieved, and the body shows for an achieved rank or when
            // isVisibleBody is set. Example: isSelected false, isAchieved false, isVisibleBody
            // true gives a visible body, a hidden header and primary-coloured texts.
            val isAchieved = isSelected || (container?.isAchieved ?: false)
            val isBodyVisible = isAchieved || (container?.isVisibleBody ?: false)
            // A title is shown only when it is non-empty and the body is visible. An empty title
            // stays GONE even with a visible body.
            val hasTitle = titleValue != null && !TextUtils.isEmpty(titleValue)
            val titleVisibility = if (hasTitle && isBodyVisible) View.VISIBLE else View.GONE
            val listVisibility = if (isBodyVisible) View.VISIBLE else View.GONE
            // The header is shown while the body is hidden, with greyed texts.
            val headerVisibility = if (!isBodyVisible) View.VISIBLE else View.GONE
            val footerTextColor = if (!isBodyVisible) {
                ViewDataBinding.getColorFromResource(footerText, R.color.color_text_grey)
            } else {
                ViewDataBinding.getColorFromResource(footerText, R.color.color_text_primary)
            }
            val rankPointsCaptionTextColor = if (!isBodyVisible) {
                ViewDataBinding.getColorFromResource(rankPointsCaptionText, R.color.color_text_grey)
            } else {
                ViewDataBinding.getColorFromResource(rankPointsCaptionText, R.color.color_text_primary)
            }

            TextViewBindingAdapter.setText(this.titleText, titleValue)
            this.titleText.setVisibility(titleVisibility)
            this.rankList.setVisibility(listVisibility)
            val list = this.rankList
            // A new adapter is built and attached on every pass, replacing any earlier one, so the
            // rows always come from the current rank.
            val adapter: RecyclerViewAdapter<RankSelectionCriteriaContainer, RankSelectionCriteriaAdapter.RankItemViewHolder> = RankSelectionCriteriaAdapter()

            // Each row pairs a label with current and total. Current is the current amount
            // combined with the required amount through sumOrNull, and total is the requirement.
            // Money amounts pass through toNullableInt first.
            val paymentsInMoneyRow = RankSelectionCriteriaContainer(
                title = list.context.getString(R.string.PAYMENTS_IN_MONEY_AMOUNT),
                current = criteria?.paymentsInMoneyAmount?.current?.toNullableInt().sumOrNull(criteria?.paymentsInMoneyAmount?.required?.toNullableInt()),
                total = criteria?.paymentsInMoneyAmount?.required?.toNullableInt(),
                null
            )

            val accumulatedBonusesRow = RankSelectionCriteriaContainer(
                title = list.context.getString(R.string.ACCUMULATED_BONUSES_AMOUNT),
                current = criteria?.accumulatedBonusesAmount?.current.sumOrNull(criteria?.accumulatedBonusesAmount?.required),
                total = criteria?.accumulatedBonusesAmount?.required,
                null
            )

            val paymentsInBonusesRow = RankSelectionCriteriaContainer(
                title = list.context.getString(R.string.PAYMENTS_IN_BONUSES_AMOUNT),
                current = criteria?.paymentsInBonusesAmount?.current.sumOrNull(criteria?.paymentsInBonusesAmount?.required),
                total = criteria?.paymentsInBonusesAmount?.required,
                null
            )

            val paymentCountRow = RankSelectionCriteriaContainer(
                title = list.context.getString(R.string.PAYMENT_COUNT),
                current = criteria?.paymentCount?.current.sumOrNull(criteria?.paymentCount?.required),
                total = criteria?.paymentCount?.required,
                null
            )

            val orderCommentCountRow = RankSelectionCriteriaContainer(
                title = list.context.getString(R.string.ORDER_COMMENT_COUNT),
                current = criteria?.orderCommentCount?.current.sumOrNull(criteria?.orderCommentCount?.required),
                total = criteria?.orderCommentCount?.required,
                null
            )

            val daysRegisteredRow = RankSelectionCriteriaContainer(
                title = list.context.getString(R.string.DAYS_REGISTERED),
                current = criteria?.daysRegistered?.current.sumOrNull(criteria?.daysRegistered?.required),
                total = criteria?.daysRegistered?.required,
                null
            )

            // The boolean criterion maps to 1 or 0. Required true gives total 1, and required
            // false gives total 0, which the filter below removes.
            val profileDataFilledRow = RankSelectionCriteriaContainer(
                title = list.context.getString(R.string.PROFILE_DATA_FILLED),
                current = criteria?.profileDataFilled?.current?.let { if (it) 1 else 0 }.sumOrNull(criteria?.profileDataFilled?.required?.let { if (it) 1 else 0 }),
                total = criteria?.profileDataFilled?.required?.let { if (it) 1 else 0 },
                null
            )

            val referralCountRow = RankSelectionCriteriaContainer(
                title = list.context.getString(R.string.REFERRAL_COUNT),
                current = criteria?.referralCount?.current.sumOrNull(criteria?.referralCount?.required),
                total = criteria?.referralCount?.required,
                null
            )

            val accumulatedCashBackRow = RankSelectionCriteriaContainer(
                title = list.context.getString(R.string.ACCUMULATED_CASH_BACK_AMOUNT),
                current = criteria?.accumulatedCashBackAmount?.current.sumOrNull(criteria?.accumulatedCashBackAmount?.required),
                total = criteria?.accumulatedCashBackAmount?.required,
                null
            )

            // The rows appear in the list in this order.
            val rows = listOf(paymentsInMoneyRow, accumulatedBonusesRow, paymentsInBonusesRow, paymentCountRow, orderCommentCountRow, daysRegisteredRow, profileDataFilledRow, referralCountRow, accumulatedCashBackRow)

            list.adapter = adapter
            // Criteria with a zero requirement are not listed.
            val shownRows = rows.filter { it.total == null || it.total != 0 }
            adapter.setItems(shownRows, false)

            // With nothing to show, the list is given a fixed height of 600. Layout params take
            // pixels, so the visible size depends on screen density. A non-empty list gets back
            // the height it had before that.
            if (shownRows.isEmpty()) {
                val layoutParams = list.layoutParams
                // The height is saved only once, so a second empty pass does not store 600 as the
                // default. With wrap_content the saved value is the WRAP_CONTENT constant, and it
                // is restored as such.
                if (defaultListHeight == null) defaultListHeight = layoutParams.height
                layoutParams.height = 600
                list.layoutParams = layoutParams
                list.invalidate()
            } else {
                // The height is restored only if an earlier empty pass saved one. A list that was
                // never bound empty keeps its layout height untouched.
                defaultListHeight?.let { height ->
                    val layoutParams = list.layoutParams
                    layoutParams.height = height
                    list.layoutParams = layoutParams
                }
            }

            TextViewBindingAdapter.setText(this.nextRankCashbackValue, nextRankCashbackText)
            TextViewBindingAdapter.setText(this.rankBonusesValue, rankBonusesText)
            this.rankPointsCaptionText.setTextColor(rankPointsCaptionTextColor)
            this.headerLayout.setVisibility(headerVisibility)
            this.footerText.setTextColor(footerTextColor)
            this.rootLayout.setVisibility(rewardVisibility)
        }
        // Runs only on a full invalidation, that is from init and any later invalidateAll call,
        // not on a plain rank change. The decoration uses unit_dp_4 for all three spacing
        // arguments.
        if ((dirtyFlags and 0x2L) != 0L) {
            AttrsRecyclerView.setItemDecoration(this.rankList, ItemDecorators.gridDecoration(this.rankList.resources.getDimension(R.dimen.unit_dp_4), this.rankList.resources.getDimension(R.dimen.unit_dp_4), this.rankList.resources.getDimension(R.dimen.unit_dp_4)))
            AttrsRecyclerView.setLayoutManager(this.rankList, LayoutManagers.verticalGridLayout())
            AttrsRecyclerView.setUp(this.rankList)
        }
    }

    /**
     * True while any bit is set, that is after setVariable or invalidateAll and until
     * executeBindings takes the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. Bit 0x2 still makes
            // executeBindings rebuild everything from the rank.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so changes inside a RankResponse do not trigger a rebind.
     * Only setVariable does.
     */
    override fun onFieldChange(localFieldId: Int, changed: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Accepts only BR.item, and any other id returns false and leaves the state unchanged. The
     * cast throws if the value is neither a RankResponse nor null.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.item -> {
                this.rank = variable as RankResponse?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                notifyPropertyChanged(BR.item)
                requestRebind()
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    companion object {
        /**
         * Maps the ids of views without binding expressions to their slots 9 to 12 in the bindings
         * array. Slot 12 is also passed to the superclass.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.rank_reward_layout, 9)
            sViewsWithIds.put(R.id.rank_reward_divider, 10)
            sViewsWithIds.put(R.id.rank_reward_in_cashback_layout, 11)
            sViewsWithIds.put(R.id.rank_cashback_value, 12)
        }
    }
}
