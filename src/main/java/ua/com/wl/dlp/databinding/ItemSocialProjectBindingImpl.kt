/*
 * Fills one social-project card from a BaseSocialProjectResponse. setVariable stores the response
 * and marks bit 0x1, invalidateAll marks 0x2, and both request a rebind. executeBindings takes and
 * clears those bits under a lock, then derives colors and visibilities from whether the status is
 * ACTIVE and whether a target exists, and writes every view in one pass. The progress value drives
 * both the percentage label and the progress wheel. The same branded-or-grey choice is made
 * separately for the text colors, the label background and the wheel's remaining arc.
 */
package ua.com.wl.dlp.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.dlp.data.api.responses.embedded.charity.CharityStatusEnum
import ua.com.wl.dlp.data.api.responses.social_project.BaseSocialProjectResponse
import ua.com.wl.presentation.views.binding.normalizeAmount
import ua.com.wl.presentation.views.binding.setDaysLeft
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel
import ua.com.wl.dlp.BR

/**
 * Receives the views from mapBindings by fixed slot; slots 0, 4, 1, 2, 6 and 9 go to the base
 * class, and slots 3, 5 and 7 become the fields below.
 */
class ItemSocialProjectBindingImpl private constructor(
        component: DataBindingComponent?,
        view: View,
        os: Array<Any?>
) : ItemSocialProjectBinding(component, view, (os[0] as MaterialCardView), (os[4] as MaterialTextView), (os[1] as MaterialTextView), (os[2] as ProgressWheel), (os[6] as MaterialTextView), (os[9] as AppCompatImageView)) {

    /**
     * mapBindings expects 11 views; sViewsWithIds supplies slots 8 to 10 for views found by id
     * rather than by binding tag.
     */
    constructor(view: View, component: DataBindingComponent?) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds))

    /**
     * 0x1 marks a new response and 0x2 a full invalidation. The value -1 lasts only until init's
     * invalidateAll.
     */
    var dirtyFlags: Long = -1

    val statusText: MaterialTextView = os[3] as MaterialTextView
    val bonusesText: MaterialTextView = os[5] as MaterialTextView
    val badgeView: MaterialTextView = os[7] as MaterialTextView

    init {
        // Clears the tags that mapBindings used to locate the bound views.
        cardView.tag = null
        daysLeftText.tag = null
        statusText.tag = null
        bonusesText.tag = null
        badgeView.tag = null
        titleText.tag = null
        progressWheel.tag = null
        targetText.tag = null

        // Lets the binding be found from its root view; invalidateAll then schedules the first
        // bind.
        view.setTag(io.uployal.mashket.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only BR.item is accepted. A null response is stored too, and rebinding then treats it as not
     * active and with no target.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return if (BR.item == variableId) {
            response = value as BaseSocialProjectResponse?

            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(BR.item)
            requestRebind()
            true
        } else false
    }

    override fun executeBindings() {
        // Snapshot and clear under the lock, so a setVariable that arrives during binding marks
        // 0x1 again for the next pass.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        var progressValue = 0.0f
        var title: String? = null
        var statusTextColor = 0
        var badgeVisibility = View.VISIBLE
        var progressColor = 0
        var bonusesTextColor = 0
        var targetVisibility = View.VISIBLE
        var statusVisibility = View.VISIBLE

        val resp = response
        val dirtyFlags2 = dirtyFlags and 3L

        if (dirtyFlags2 != 0L) {
            // A null response gives a progress of 0, which later prints as 0%.
            progressValue = resp?.progress ?: 0.0f
            title = resp?.title
            val status = resp?.charityStatus
            val target = resp?.target

            // Any status other than ACTIVE, including null, takes the grey colors and shows the
            // badge.
            val isActive = status == CharityStatusEnum.ACTIVE
            val hasNoTarget = target == null

            if (dirtyFlags2 != 0L) {
                // The branch bits go only into the local copy; the view writes below depend on
                // bits 0x1 and 0x2 alone.
                dirtyFlags = if (isActive) {
                    dirtyFlags or 0x8L or 0x200L or 0x800L or 0x2000L
                } else {
                    dirtyFlags or 0x4L or 0x100L or 0x400L or 0x1000L
                }
            }
            if ((dirtyFlags and 3L) != 0L) {
                dirtyFlags = if (hasNoTarget) dirtyFlags or 0x20L or 0x80L else dirtyFlags or 0x10L or 0x40L
            }

            statusTextColor = if (isActive) {
                ViewDataBinding.getColorFromResource(statusText, io.uployal.mashket.R.color.color_text_primary)
            } else {
                ViewDataBinding.getColorFromResource(statusText, io.uployal.mashket.R.color.color_text_grey)
            }

            badgeVisibility = if (isActive) View.GONE else View.VISIBLE

            progressColor = if (isActive) {
                ViewDataBinding.getColorFromResource(progressWheel, io.uployal.mashket.R.color.color_branded)
            } else {
                ViewDataBinding.getColorFromResource(progressWheel, io.uployal.mashket.R.color.color_secondary_grey)
            }

            bonusesTextColor = if (isActive) {
                ViewDataBinding.getColorFromResource(bonusesText, io.uployal.mashket.R.color.color_branded)
            } else {
                ViewDataBinding.getColorFromResource(bonusesText, io.uployal.mashket.R.color.color_text_grey)
            }

            // Without a target, targetText turns INVISIBLE and keeps its space, while the status
            // label and the progress wheel turn GONE.
            targetVisibility = if (hasNoTarget) View.INVISIBLE else View.VISIBLE
            statusVisibility = if (hasNoTarget) View.GONE else View.VISIBLE
        }

        if ((dirtyFlags and 3L) != 0L) {
            setDaysLeft(daysLeftText, resp)
            statusText.setTextColor(statusTextColor)
            statusText.visibility = statusVisibility

            // Faint tint of the status color behind the percentage
            val backgroundColorRes = when (resp?.charityStatus) {
                CharityStatusEnum.ACTIVE -> io.uployal.mashket.R.color.color_branded
                else -> io.uployal.mashket.R.color.color_secondary_grey
            }
            // setAlphaComponent keeps the color's RGB and sets its alpha to 10 on the 0 to 255
            // scale.
            val backgroundColor = ColorUtils.setAlphaComponent(statusText.context.getColorCompat(backgroundColorRes), 10)
            statusText.background.setTint(backgroundColor)

            // Values below 100 other than 0 get one decimal, and a locale comma is swapped for a
            // dot; 0 and values of 100 or more get none. Examples: 42.5 gives "42.5%", 100.0 gives
            // "100%" and 0.0 gives "0%".
            val percentText = if (!(progressValue >= 100.0f) && progressValue != 0.0f) {
                String.format("%.1f%%", progressValue).replace(',', '.')
            } else {
                String.format("%.0f%%", progressValue)
            }
            statusText.text = percentText

            bonusesText.setTextColor(bonusesTextColor)
            // With a null response only the color changes, and the previous bonuses text stays as
            // it was.
            if (resp != null) {
                bonusesText.text = bonusesText.context.getString(
                    io.uployal.mashket.R.string.SOCIAL_PROJECT_BONUSES,
                    normalizeAmount(resp.collectedBonuses.toString())
                )
            }

            badgeView.visibility = badgeVisibility

            TextViewBindingAdapter.setText(titleText, title)
            // The wheel shares the status label's visibility, so it hides whenever there is no
            // target.
            progressWheel.visibility = statusVisibility

            val remainingColorRes = when (resp?.charityStatus) {
                CharityStatusEnum.ACTIVE -> io.uployal.mashket.R.color.color_branded
                else -> io.uployal.mashket.R.color.color_secondary_grey
            }
            // The remaining arc uses the same faint branded-or-grey tint as the label background,
            // while the filled arc uses the full-strength progressColor.
            progressWheel.setRemainingColor(ColorUtils.setAlphaComponent(progressWheel.context.getColorCompat(remainingColorRes), 10))
            progressWheel.setProgressColor(progressColor)
            progressWheel.setProgressValue(progressValue)

            targetText.visibility = targetVisibility
            // The text is rebuilt only when a target exists; otherwise the view is INVISIBLE and
            // keeps its old text. The target amount reuses the bonuses string format, prefixed by
            // the title and a space.
            if (resp?.target != null) {
                val targetTextTitle = targetText.context.getString(io.uployal.mashket.R.string.SOCIAL_PROJECT_TARGET_TITLE)
                val text = targetText.context.getString(
                    io.uployal.mashket.R.string.SOCIAL_PROJECT_BONUSES,
                    normalizeAmount(resp.target.toString())
                )

                val body = "$targetTextTitle $text"
                targetText.text = body
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Returns true while any bit remains set, including the initial -1.
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x2, which still triggers a full bind.
            dirtyFlags = 0x2L
        }

        requestRebind()
    }

    companion object {

        /**
         * Maps the ids of three views that carry no bindings to slots 8, 9 and 10 so mapBindings
         * can place them; slot 9 is passed to the base class.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(io.uployal.mashket.R.id.card_thumb_image_view, 8)
            sViewsWithIds.put(io.uployal.mashket.R.id.thumb_image_view, 9)
            sViewsWithIds.put(io.uployal.mashket.R.id.collected_layout, 10)
        }
    }
}
