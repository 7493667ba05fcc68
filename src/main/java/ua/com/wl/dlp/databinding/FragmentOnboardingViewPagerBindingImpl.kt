/*
 * Binds the onboarding pager screen, which has no variables and no observed data. Its only work is
 * to give the frame in slot 1 a rounded, shadowed shape background. invalidateAll in the init
 * block sets the single dirty bit, and the first executeBindings consumes it to build that
 * drawable.
 */
package ua.com.wl.dlp.databinding

import android.content.Context
import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.tabs.TabLayout
import io.uployal.mashket.R
import ua.com.wl.core.extensions.android.getColorCompat

/**
 * Slots 4, 5, 2 and 3 go to the base class as its views, matching the ids registered in
 * sViewsWithIds.
 */
class FragmentOnboardingViewPagerBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentOnboardingViewPagerBinding(
        bindingComponent,
        root,
        (bindings[4] as AppCompatImageView),
        (bindings[5] as MaterialButton),
        (bindings[2] as ViewPager2),
        (bindings[3] as TabLayout)
) {
    // bit 1: full rebind
    var mDirtyFlags: Long = -1

    val mboundView1: FrameLayout

    /**
     * mapBindings fills a 6-slot array from root, with no included layouts.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    init {
        val rootView = (bindings[0] as ConstraintLayout)
        rootView.setTag(null)
        this.mboundView1 = (bindings[1] as FrameLayout)
        this.mboundView1.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Runs only on a full rebind. Since nothing is observed, bit 1 is set only by
        // invalidateAll, so the background is rebuilt just then.
        if ((dirtyFlags and 1L) != 0L) {
            // rounded card background with a shadow
            val view: View = mboundView1
            // All four corners share this radius, which getDimension returns in pixels for the
            // current density.
            val dimension = view.resources.getDimension(R.dimen.unit_dp_10)
            val builder = ShapeAppearanceModel.Builder()
            builder.setAllCornerSizes(dimension)
            val model = builder.build()
            val drawable = MaterialShapeDrawable(model)
            val context: Context = view.context
            drawable.fillColor = ColorStateList.valueOf(context.getColorCompat(R.color.color_background_card_primary))
            drawable.elevation = 5.0f
            // In this mode the drawable paints its own shadow on every API level, so elevation 5
            // and the gray shadow color always show.
            drawable.shadowCompatibilityMode = MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS
            drawable.setShadowColor(view.context.getColorCompat(R.color.color_illustration_gray))
            view.background = drawable
        }
    }


    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0.toLong()) {
                return true
            }
        }
        return false
    }

    /**
     * Setting bit 1 and requesting a rebind is the only way the background gets applied.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1
        }
        requestRebind()
    }

    /**
     * No LiveData or observable is registered, so there is nothing to react to.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return true
    }

    companion object {


        @JvmField
        val sViewsWithIds: SparseIntArray
        /**
         * Slots 2 to 5 hold the id-only views; slots 0 and 1 are the root and the styled frame
         * handled in init.
         */
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.onboarding_view_pager, 2)
            sViewsWithIds.put(R.id.tab_layout_pager, 3)
            sViewsWithIds.put(R.id.close_onboarding_btn, 4)
            sViewsWithIds.put(R.id.further_btn, 5)
        }
    }
}
