/*
 * Binds a coupon screen's views to a CouponFragmentVM. The view model's coupon, businessInfo and
 * uiState LiveData are registered as observed fields, and each change ORs a bit into dirtyFlags.
 * executeBindings copies and clears those flags under a lock, recomputes only the view values
 * whose inputs are dirty, and pushes them onto the views and the included error page binding. The
 * first pass also installs the calendar icon and the retry listener. That listener sends
 * UiEvent.LOAD into the view model.
 */
package ua.com.wl.dlp.databinding

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

import io.uployal.mashket.R
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse
import ua.com.wl.dlp.data.api.responses.embedded.coupon.CouponTypeEnum
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs
import ua.com.wl.dlp.generated.callback.OnClickListener
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.coupon.CouponFragmentVM
import ua.com.wl.presentation.views.binding.AttrsSwipeRefreshLayout
import ua.com.wl.presentation.views.binding.setDrawable
import ua.com.wl.presentation.views.binding.setHtml
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel
import ua.com.wl.dlp.BR

/**
 * Each index into os must match the slot that mapBindings gave that view; the companion's include
 * table and id map define slots 13 and 14.
 */
class FragmentCouponBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FragmentCouponBinding(
    component,
    view,
    os[11] as MaterialTextView?,
    os[12] as ComposeView?,
    os[14] as AppCompatImageView?,
    os[5] as MaterialTextView?,
    os[4] as ProgressWheel?,
    os[6] as MaterialTextView?,
    os[0] as SwipeRefreshLayout?,
    os[9] as MaterialButton?,
    os[10] as AppCompatImageView?
), OnClickListener.Listener {

    /**
     * Binding of the included error page layout, taken from slot 13. It is registered with
     * setContainedBinding, and this class forwards invalidation, lifecycle and pending-binding
     * checks to it.
     */
    val errorPage: LayoutStubErrorPageBinding
    val progressBar: ProgressBar
    val scrollView: NestedScrollView
    val descriptionView: MaterialTextView
    val containerLayout: LinearLayoutCompat
    /**
     * Created once in init and handed to the error page as its retry listener, but only on a pass
     * with the initial-bind bit set.
     */
    val mCallback19: OnClickListener
    /**
     * Starts with every bit set, but init calls invalidateAll, which narrows it to the
     * initial-bind bit. Every read and write happens under synchronized(this).
     */
    var dirtyFlags: Long = -1

    /**
     * mapBindings walks the inflated tree into a 15-slot array, using INCLUDES for the included
     * layout and sViewsWithIds for id-only views.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 15, FragmentCouponBindingImpl.Companion.INCLUDES, FragmentCouponBindingImpl.Companion.sViewsWithIds)
    )

    init {
        this.dateView.setTag(null)
        this.htmlView.setTag(null)
        (os[1] as FrameLayout).setTag(null)
        this.errorPage = os[13] as LayoutStubErrorPageBinding
        setContainedBinding(this.errorPage)
        this.progressBar = os[2] as ProgressBar
        this.progressBar.setTag(null)
        this.scrollView = os[3] as NestedScrollView
        this.scrollView.setTag(null)
        this.descriptionView = os[7] as MaterialTextView
        this.descriptionView.setTag(null)
        this.containerLayout = os[8] as LinearLayoutCompat
        this.containerLayout.setTag(null)
        this.titleView.setTag(null)
        this.progressWheel.setTag(null)
        this.usageView.setTag(null)
        this.swipeRefreshLayout.setTag(null)
        this.barcodeButton.setTag(null)
        this.googlePayView.setTag(null)
        // Stores this binding on the root view under R.id.dataBinding so the root can be mapped
        // back to it.
        view.setTag(R.id.dataBinding, this)
        this.mCallback19 = OnClickListener(this)
        // Runs after every field, mCallback19 included, is assigned, so the first pass finds them
        // all set.
        invalidateAll()
    }

    /**
     * Retry click from the error page. With no view model set, the click does nothing.
     */
    override fun onClicked() {
        val vm = this.viewModel
        if (vm != null) {
            vm.uiEvent.setValue(UiEvent.LOAD)
        }
    }

    // Dirty bits: 0x1 coupon, 0x2 business info, 0x4 ui state, 0x8 view model, 0x10 initial bind.
    override fun executeBindings() {
        // Local copy of the dirty bits; all the branch tests below read this copy, not the field.
        var j: Long
        // Copying and clearing in one locked step means a change arriving mid-pass sets a fresh
        // bit for the next pass instead of being wiped.
        synchronized(this) {
            j = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val vm = this.viewModel
        // 0x18 is the view model bit plus the initial-bind bit, the same mask that guards the
        // barcode-format block where qrName is read.
        val qrName = if (j and 0x18.toLong() != 0L) Configurator.BarcodeFormat.QR.name else null
        var couponResponse: CouponResponse? = null
        var title: String? = null
        // These defaults reach the views only if the matching block ran, because each write-out
        // below is guarded by the same mask as its computation.
        var containerVisibility = View.VISIBLE
        var progressBarVisibility = View.VISIBLE
        var refreshingState = false
        var descriptionVisibility = View.VISIBLE
        var progressTextColor = 0
        var progressValue = 0.0f
        var scrollViewVisibility = View.VISIBLE
        var descriptionViewIcon: Drawable? = null
        var barcodeVisibility = View.VISIBLE
        var htmlVisibility = View.VISIBLE
        var progressText: String? = null
        var titleColor = 0
        var dateColor = 0
        var progressColor = 0
        var usageColor = 0
        var uiState: UiState<*>? = null
        var progressVisibility = View.VISIBLE
        var saveBtnVisibility = View.VISIBLE
        var errorPageVisibility = View.VISIBLE
        var descriptionString: String? = null

        if (j and 0x1f.toLong() != 0L) {
            // 0x19 covers coupon, view model and initial bind. For example, a coupon change sets
            // 0x1, and 0x1 and 0x19 is nonzero, so this block reruns. But 0x1 and 0x1a is zero, so
            // the Google Pay block is skipped.
            if (j and 0x19.toLong() != 0L) {
                val observable: LiveData<CouponResponse>? = vm?.coupon
                // Points observed slot 0 at the current view model's coupon LiveData, or at
                // nothing when the view model is null, so onFieldChange id 0 follows the right
                // source.
                this.updateLiveDataRegistration(0, observable)
                couponResponse = observable?.value
                var showBarcode = false
                var showProgress = false
                var hideDetails = false
                var showLabel = false
                var inactive = false
                // With no coupon every flag stays false. Barcode, progress wheel and label are
                // then GONE, details stay shown and colours use the active palette.
                if (couponResponse != null) {
                    title = couponResponse.title
                    // Comparing with true turns a null Boolean into false.
                    showBarcode = couponResponse.showBarcode == true
                    showProgress = couponResponse.showProgress == true
                    hideDetails = couponResponse.hideDetails == true
                    // A null progress shows as 0.
                    progressValue = couponResponse.progress?.toFloat() ?: 0f
                    descriptionString = couponResponse.description
                    showLabel = couponResponse.showLabel == true
                    inactive = couponResponse.isInactive == true
                }
                if (j and 0x19.toLong() != 0L) {
                    // These ORs only mark which branch was taken in the local copy; dirtyFlags
                    // itself is not touched.
                    j = j or (if (showBarcode) 1048576L else 524288L)
                }
                if (j and 0x19.toLong() != 0L) {
                    j = j or (if (showProgress) 1024L else 512L)
                }
                if (j and 0x19.toLong() != 0L) {
                    j = j or (if (showLabel) 65536L else 32768L)
                }
                if (j and 0x19.toLong() != 0L) {
                    // Exactly one of two bit groups is added, picked by whether the coupon is
                    // inactive.
                    j = if (inactive) {
                        j or 0x40L or 0x1000L or 0x4000000L or 0x40000000L or 4294967296L
                    } else {
                        j or 0x20L or 0x800L or 0x2000000L or 0x20000000L or 2147483648L
                    }
                }
                barcodeVisibility = if (showBarcode) View.VISIBLE else View.GONE
                progressVisibility = if (showProgress) View.VISIBLE else View.GONE
                val detailsShown = !hideDetails
                // Formatted from progressValue on every coupon pass, even when the wheel is
                // hidden.
                progressText = this.progressWheel.getResources().getString(R.string.format_double_non_decimals, progressValue)
                // True for both null and an empty description, so either one hides the HTML view.
                val empty = TextUtils.isEmpty(descriptionString)
                descriptionVisibility = if (showLabel) View.VISIBLE else View.GONE
                titleColor = if (inactive) {
                    ViewDataBinding.getColorFromResource(this.titleView, R.color.color_text_grey)
                } else {
                    ViewDataBinding.getColorFromResource(this.titleView, R.color.color_text_primary)
                }
                usageColor = if (inactive) {
                    ViewDataBinding.getColorFromResource(this.usageView, R.color.color_text_grey)
                } else {
                    ViewDataBinding.getColorFromResource(this.usageView, R.color.color_text_primary)
                }
                // Inactive coupons draw the wheel in secondary grey, active ones in the branded
                // colour.
                progressColor = ViewDataBinding.getColorFromResource(
                    this.progressWheel,
                    if (inactive) R.color.color_secondary_grey else R.color.color_branded
                )
                dateColor = if (inactive) {
                    ViewDataBinding.getColorFromResource(this.dateView, R.color.color_text_grey)
                } else {
                    ViewDataBinding.getColorFromResource(this.dateView, R.color.color_text_primary)
                }
                progressTextColor = if (inactive) {
                    ViewDataBinding.getColorFromResource(this.progressWheel, R.color.color_text_grey)
                } else {
                    ViewDataBinding.getColorFromResource(this.progressWheel, R.color.color_text_primary)
                }
                if (j and 0x19.toLong() != 0L) {
                    j = j or (if (detailsShown) 256L else 128L)
                }
                // Details are shown unless the coupon sets hideDetails to true.
                containerVisibility = if (detailsShown) View.VISIBLE else View.GONE
                val notEmpty = !empty
                if (j and 0x19.toLong() != 0L) {
                    j = j or (if (notEmpty) 0x1000000L else 0x800000L)
                }
                htmlVisibility = if (notEmpty) View.VISIBLE else View.GONE
            }
            if (j and 0x18.toLong() != 0L) {
                val configurator: Configurator? = vm?.configurator
                val format: Configurator.BarcodeFormat? = configurator?.barcodeFormat
                // Compares enum names with "QR". A null configurator or format gives a null name,
                // so isQr is false and the barcode icon is chosen.
                val isQr = format?.name == qrName
                if (j and 0x18.toLong() != 0L) {
                    j = if (isQr) j or 0x40000L else j or 0x20000L
                }
                // Despite its variable name, this drawable ends up as the barcode button's icon.
                descriptionViewIcon = AppCompatResources.getDrawable(
                    this.barcodeButton.getContext(),
                    if (isQr) R.drawable.ic_nav_card_qr else R.drawable.ic_nav_card_barcode
                )
            }
            if (j and 0x1a.toLong() != 0L) {
                val observable2: LiveData<BusinessInfoPrefs>? = vm?.businessInfo
                // Observed slot 1, guarded by 0x1a: business info, view model or initial bind.
                this.updateLiveDataRegistration(1, observable2)
                val prefs: BusinessInfoPrefs? = observable2?.value
                // With no prefs yet, the Google Pay button stays hidden.
                val saveToGooglePay = if (prefs != null) prefs.saveToGooglePay else false
                if (j and 0x1a.toLong() != 0L) {
                    j = if (saveToGooglePay) j or 17179869184L else j or 8589934592L
                }
                saveBtnVisibility = if (!saveToGooglePay) View.GONE else View.VISIBLE
            }
            if (j and 0x1c.toLong() != 0L) {
                val uiEvent: LiveData<UiState<*>>? = vm?.uiState
                // Observed slot 2, guarded by 0x1c: ui state, view model or initial bind.
                this.updateLiveDataRegistration(2, uiEvent)
                uiState = uiEvent?.value
                var showError = false
                var showLoading = false
                var showContent = false
                // A null state leaves error page, spinner and content all GONE and refreshing off.
                if (uiState != null) {
                    refreshingState = uiState.isRefreshing
                    showError = uiState.isError
                    showLoading = uiState.isLoading
                    showContent = uiState.isContent
                }
                if (j and 0x1c.toLong() != 0L) {
                    j = if (showError) j or 0x400000L else j or 0x200000L
                }
                if (j and 0x1c.toLong() != 0L) {
                    j = if (showLoading) j or 0x10000000L else j or 0x8000000L
                }
                if (j and 0x1c.toLong() != 0L) {
                    j = if (showContent) j or 0x4000L else j or 0x2000L
                }
                errorPageVisibility = if (showError) View.VISIBLE else View.GONE
                progressBarVisibility = if (showLoading) View.VISIBLE else View.GONE
                scrollViewVisibility = if (showContent) View.VISIBLE else View.GONE
            }
        }
        // Writes every coupon-derived value computed above; the guard matches the one they were
        // computed under.
        if (j and 0x19.toLong() != 0L) {
            this.dateView.setTextColor(dateColor)
            if (couponResponse != null) {
                val tint = this.dateView.getContext().getColorCompat(
                    if (couponResponse.isInactive == true) R.color.color_text_grey else R.color.color_text_primary
                )
                // Index 0 of getCompoundDrawables is the left drawable. It is tinted to match the
                // date text only when one is present.
                val drawable = this.dateView.getCompoundDrawables()[0]
                if (drawable != null) {
                    drawable.setTint(tint)
                }
            }
            this.htmlView.setVisibility(htmlVisibility)
            // Called on every coupon pass, even when the description is empty and the view is
            // GONE.
            setHtml(this.htmlView, descriptionString)
            this.descriptionView.setVisibility(descriptionVisibility)
            this.containerLayout.setVisibility(containerVisibility)
            TextViewBindingAdapter.setText(this.titleView, title)
            this.titleView.setTextColor(titleColor)
            this.progressWheel.setVisibility(progressVisibility)
            this.progressWheel.setProgressColor(progressColor)
            this.progressWheel.setTextColor(progressTextColor)
            this.progressWheel.setText(progressText)
            this.progressWheel.setProgressValue(progressValue)
            this.usageView.setTextColor(usageColor)
            val cte: CouponTypeEnum? = couponResponse?.type
            // Any type other than VALUABLE or QUANTITATIVE, or no coupon at all, gives null, which
            // clears the usage text.
            val usageText: CharSequence? = when (cte) {
                CouponTypeEnum.VALUABLE -> {
                    val response = couponResponse
                    // Only a hasSum of exactly true takes the enlarged-sum form. Otherwise the
                    // text shows usedAmount against amount.
                    if (response.hasSum == true) {
                        val sumText = this.usageView.getContext().getString(R.string.VALUEBLE_COUPON_SUM_TITLE) + " " +
                                this.usageView.getContext().getString(R.string.currency_symbols, response.amount)
                        val spannableString = SpannableString(sumText)
                        // With no colon, indexOf gives -1, so index is 0. The first span is then
                        // empty and the whole string is drawn at 1.3 times size.
                        val indexOf = spannableString.indexOf(":")
                        val index = indexOf + 1
                        // Text up to and including the colon keeps its size, the sum after it is enlarged.
                        spannableString.setSpan(RelativeSizeSpan(1.0f), 0, index, 33)
                        spannableString.setSpan(RelativeSizeSpan(1.3f), index, spannableString.length, 33)
                        spannableString
                    } else {
                        this.usageView.getContext().getString(R.string.VALUABLE_COUPON_USAGE_FORMAT, response.usedAmount, response.amount)
                    }
                }
                CouponTypeEnum.QUANTITATIVE -> {
                    val response = couponResponse
                    // The first argument is what is left, for example a limit of 10 with 3 used
                    // gives "7" and "10". A null usedCount counts as 0.
                    val limit = response.usageLimit
                    this.usageView.getContext().getString(
                        R.string.QUANTITATIVE_COUPON_USAGE_FORMAT,
                        limit?.minus(response.usedCount ?: 0).toString(),
                        response.usageLimit.toString()
                    )
                }
                else -> null
            }
            this.usageView.setText(usageText)
            this.barcodeButton.setVisibility(barcodeVisibility)
        }
        // Only the initial-bind bit gets here: a pass caused by data changes alone leaves the
        // calendar icon and retry listener as they were.
        if (j and 0x10.toLong() != 0L) {
            setDrawable(
                this.dateView,
                AppCompatResources.getDrawable(this.dateView.getContext(), R.drawable.ic_calendar),
                this.dateView.getResources().getDimension(R.dimen.unit_dp_24),
                this.dateView.getResources().getDimension(R.dimen.unit_dp_24),
                1
            )
            this.errorPage.setOnRetryListener(this.mCallback19)
        }
        // The ui state object is passed to the error page as well as driving the visibility of the
        // error page, spinner and scroll view.
        if (j and 0x1c.toLong() != 0L) {
            this.errorPage.setUiState(uiState)
            this.errorPage.setVisibility(errorPageVisibility)
            this.progressBar.setVisibility(progressBarVisibility)
            this.scrollView.setVisibility(scrollViewVisibility)
            AttrsSwipeRefreshLayout.setRefreshing(this.swipeRefreshLayout, refreshingState)
        }
        if (j and 0x18.toLong() != 0L) {
            this.barcodeButton.setIcon(descriptionViewIcon)
        }
        if (j and 0x1a.toLong() != 0L) {
            this.googlePayView.setVisibility(saveBtnVisibility)
        }
        // Runs on every pass so the included binding applies its own pending changes, such as the
        // ui state just set.
        ViewDataBinding.executeBindingsOn(this.errorPage)
    }

    /**
     * Pending if this binding has dirty bits or the included error page still has work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }
        if (this.errorPage.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces all bits with the initial-bind bit. Since every mask above includes 0x10, the next
     * pass recomputes and rewrites everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 16.toLong()
        }
        this.errorPage.invalidateAll()
        requestRebind()
    }

    /**
     * Slot ids match the registrations: 0 coupon, 1 business info, 2 ui state, 3 view model. Only
     * a BR._all change marks anything dirty, and false tells the caller nothing changed.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var z = false
        when (localFieldId) {
            0 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 1L
                        z = true
                    }
                }
                return z
            }
            1 -> return onChangePrefs(fieldId)
            2 -> return onChangeState(fieldId)
            3 -> return onChangeVm(fieldId)
            else -> return z
        }
    }

    /**
     * Passes the owner on so the included binding's LiveData is observed with the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.errorPage.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Handles only variable id 21. It re-registers slot 3, stores the view model and sets bit 0x8,
     * which dirties every block guarded by 0x18, 0x19, 0x1a and 0x1c. Any other id returns false.
     */
    override fun setVariable(viewDataBinding: Int, obj: Any?): Boolean {
        if (21.equals(viewDataBinding)) {
            val vm = obj as CouponFragmentVM?
            updateRegistration(3, vm)
            this.viewModel = vm
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 8L
            }
            notifyPropertyChanged(BR.viewModel)
            requestRebind()
            return true
        }
        return false
    }

    /**
     * Marks the view model bit 0x8.
     */
    fun onChangeVm(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 8L
                return true
            }
        }
        return false
    }

    /**
     * Marks the business info bit 0x2.
     */
    fun onChangePrefs(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * Marks the ui state bit 0x4.
     */
    fun onChangeState(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 4L
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Fifteen slots in all. The FrameLayout in slot 1 holds the error page include bound at
         * slot 13.
         */
        private val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(15)
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            FragmentCouponBindingImpl.Companion.INCLUDES.setIncludes(
                1,
                arrayOf("layout_stub_error_page"),
                intArrayOf(13),
                intArrayOf(R.layout.layout_stub_error_page)
            )
            // image_view has an id but no binding expression; its slot 14 is passed to the base
            // class's tenth view argument.
            FragmentCouponBindingImpl.Companion.sViewsWithIds.put(R.id.image_view, 14)
        }
    }
}
