/*
 * Binds a RankSelectionCriteriaContainer into a card showing a criterion's title, a current/total
 * label, and either a progress wheel or a completion icon. setVariable and invalidateAll record
 * change bits and request a rebind. executeBindings then clears the bits under a lock and updates
 * the views. Bit 1 or bit 2 refreshes the item's values. Only bit 2, which invalidateAll or the
 * initial -1 sets, also recolors the unfilled part of the wheel.
 */
package ua.com.wl.dlp.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import io.uployal.mashket.R
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.dlp.data.db.entities.consumer.rank.RankSelectionCriteriaContainer
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel
import ua.com.wl.dlp.BR

open class ItemContainerRankSelectionCriteriaBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ItemContainerRankSelectionCriteriaBinding(
    component,
    view,
    bindings[0] as MaterialCardView,
    bindings[3] as AppCompatImageView,
    bindings[1] as MaterialTextView,
    bindings[2] as ProgressWheel
) {

    /**
     * Bit 1 marks a new item and bit 2 a full invalidate. The initial -1 means all bits are set
     * before the first bind.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val nameText: MaterialTextView

    /**
     * Maps the five tagged views of the inflated layout into the array indexed by the private
     * constructor.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 5, null, null)
    )

    /**
     * Clears the lookup tags, registers this binding on the root view and schedules the first
     * bind.
     */
    init {
        cardView.tag = null
        iconImage.tag = null
        labelText.tag = null
        nameText = bindings[4] as MaterialTextView
        nameText.tag = null
        progressWheel.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    public final override fun executeBindings() {
        // Takes and clears the pending bits in one locked step, so changes arriving during binding
        // set fresh bits and cause another pass.
        val flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val container = item
        if ((flags and 3L) != 0L) {
            var currentValue: Int? = null
            var name: String? = null
            var requiredValue: Int? = null
            if (container != null) {
                currentValue = container.current
                name = container.title
                requiredValue = container.total
            }
            // safeUnbox turns a null count into 0, so a missing item gives 0 for both current and
            // required.
            val current = ViewDataBinding.safeUnbox(currentValue)
            val required = ViewDataBinding.safeUnbox(requiredValue)
            // The wheel is shown while the requirement is unmet, the icon once it is met
            val progressVisibility = if (current < required) View.VISIBLE else View.GONE
            // Example: current 3 and total 5 give a visible wheel and a hidden icon. Current 5 and
            // total 5 hide the wheel and show the icon. A null item, where both counts become 0,
            // also shows the icon.
            val iconVisibility = if (current < required) View.GONE else View.VISIBLE

            iconImage.visibility = iconVisibility
            // The label reads the item's own fields, so with no item it falls back to a fixed 0/0.
            labelText.text = if (container == null) "0/0" else "${container.current}/${container.total}"
            TextViewBindingAdapter.setText(nameText, name)
            progressWheel.visibility = progressVisibility
            // The wheel's maximum is the required total and its value is the current count, for
            // example 3 of 5.
            progressWheel.setMaxValue(required)
            progressWheel.setProgressValue(current.toFloat())
        }
        // Runs only on a full invalidate, not on a plain item change, because the color comes from
        // a resource rather than from the item.
        if ((flags and 2L) != 0L) {
            val context = progressWheel.context
            // The branded color at alpha 20 out of 255 gives a faint track for the unfilled part
            // of the wheel.
            progressWheel.setRemainingColor(
                ColorUtils.setAlphaComponent(context.getColorCompat(R.color.color_branded), 20)
            )
        }
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Overwrites the bits with 2, which refreshes the values and also reapplies the wheel color.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so field changes never cause a rebind.
     */
    public final override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only BR.item is accepted: it stores the container, sets bit 1 and schedules a rebind. Other
     * ids return false and change nothing.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (BR.item == variableId) {
            item = variable as RankSelectionCriteriaContainer?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(BR.item)
            requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }
}
