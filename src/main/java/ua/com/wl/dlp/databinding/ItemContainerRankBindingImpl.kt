/*
 * Binds one RankResponse into a rank list item: the rank name, its icon, a medal, a check mark, a
 * percentage label and a progress wheel. Changes are recorded as bits in dirtyFlags. setVariable
 * or invalidateAll sets those bits and requests a rebind. executeBindings later reads and clears
 * the bits under the same lock before pushing values into the views. The views are taken from the
 * mapped bindings array by index, so the indexes must match the seven tagged views of the layout.
 */
package ua.com.wl.dlp.databinding

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import io.uployal.mashket.R
import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse
import ua.com.wl.presentation.views.binding.AttrsImageView
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel
import ua.com.wl.dlp.BR

open class ItemContainerRankBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ItemContainerRankBinding(component, view, bindings[6] as AppCompatTextView, bindings[1] as ProgressWheel) {

    /**
     * Pending-change bits: 1 means the rank variable changed and 2 means a full invalidate. It
     * starts at -1, so every bit is set before the first bind.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val avatarImage: ShapeableImageView

    @JvmField
    val medalIcon: AppCompatImageView

    @JvmField
    val checkIcon: AppCompatImageView

    @JvmField
    val percentageText: MaterialTextView

    /**
     * Maps the seven tagged views of the inflated layout into the array that the private
     * constructor indexes into.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 7, null, null)
    )

    /**
     * Clears the tags used to find the views, registers this binding on the root view and
     * schedules the first bind.
     */
    init {
        rankValueText.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        avatarImage = bindings[2] as ShapeableImageView
        avatarImage.tag = null
        medalIcon = bindings[3] as AppCompatImageView
        medalIcon.tag = null
        checkIcon = bindings[4] as AppCompatImageView
        checkIcon.tag = null
        percentageText = bindings[5] as MaterialTextView
        percentageText.tag = null
        progressWheel.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    public final override fun executeBindings() {
        // Snapshots and clears the pending bits in one locked step, so a change made during
        // binding sets fresh bits and leads to another pass instead of being lost.
        val flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val response = rank
        // Either bit triggers a full refresh. With a null rank all flags stay false, the name is
        // null and the progress is 0, so the item shows only the check mark.
        if ((flags and 3L) != 0L) {
            var hasProgress = false
            var isCompleted = false
            var iconUrl: String? = null
            var progress = 0.0f
            var isCurrent = false
            var isAchieved = false
            var name: String? = null
            if (response != null) {
                hasProgress = response.hasProgress
                isCompleted = response.isCompleted
                iconUrl = response.iconUrl
                progress = response.progress
                isCurrent = response.isCurrent
                isAchieved = response.isAchieved
                name = response.name
            }
            val percentage = percentageText.resources.getString(R.string.rank_percentage_progress, progress)

            // Example: a current rank that is neither achieved nor completed shows the wheel and
            // hides the medal and the check. It shows the percentage only when hasProgress is also
            // true.
            val medalVisibility = if (isAchieved || isCompleted) View.VISIBLE else View.GONE
            val checkVisibility = if (!isCurrent && !isAchieved && !isCompleted) View.VISIBLE else View.GONE
            // INVISIBLE, unlike GONE, keeps the layout space of the percentage and the wheel, so
            // the row does not shift.
            val percentageVisibility = if (hasProgress && isCurrent) View.VISIBLE else View.INVISIBLE
            val progressVisibility = if (isCurrent || isAchieved || isCompleted) View.VISIBLE else View.INVISIBLE

            TextViewBindingAdapter.setText(rankValueText, name)

            // The icon is grayscale unless the rank is completed or achieved
            val saturation = if (!isCompleted && !isAchieved) 0.0f else 1.0f
            // Saturation 0 removes all color and 1 leaves the icon unchanged. The filter is set on
            // the view, so it applies to the image loaded next.
            val matrix = ColorMatrix()
            matrix.setSaturation(saturation)
            avatarImage.setColorFilter(ColorMatrixColorFilter(matrix))

            AttrsImageView.loadImage(avatarImage, iconUrl)
            medalIcon.visibility = medalVisibility
            checkIcon.visibility = checkVisibility
            TextViewBindingAdapter.setText(percentageText, percentage)
            percentageText.visibility = percentageVisibility
            progressWheel.visibility = progressVisibility
            progressWheel.setProgressValue(progress)
        }
    }

    /**
     * True while any change bit is still waiting for executeBindings.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Overwrites the bits with 2, which executeBindings treats the same as a rank change.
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
     * Only BR.item is accepted: it stores the rank, sets bit 1 and schedules a rebind. Any other
     * id returns false and changes nothing.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (BR.item == variableId) {
            rank = variable as RankResponse?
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
