/*
 * Binds the shop details screen to ShopFragmentVM through two LiveData sources. shop drives the
 * image, rating, working hours, address, location row and blur overlay. uiState switches between
 * the error page, progress bar and scrolling content, and drives pull-to-refresh. The included
 * error-page binding is kept in step: invalidation, pending checks, lifecycle owner and execution
 * are all forwarded to it, and its retry action posts UiEvent.LOAD to the view model. Bits in
 * mDirtyFlags pick which group of views executeBindings rewrites.
 */
package ua.com.wl.dlp.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import eightbitlab.com.blurview.BlurView
import io.uployal.mashket.R
import app.listeners.LinkClickListener
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.generated.callback.OnClickListener
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.shop.ShopFragmentVM
import ua.com.wl.presentation.views.binding.AttrsImageView
import ua.com.wl.presentation.views.binding.AttrsShop
import ua.com.wl.presentation.views.binding.AttrsSwipeRefreshLayout
import ua.com.wl.presentation.views.binding.TabLayoutListener
import ua.com.wl.dlp.BR

/**
 * Besides holding the views, the binding acts as the listener behind mCallback29, so retry taps
 * reach onClicked.
 */
class FragmentShopBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentShopBinding(
        component,
        root,
        (bindings[5] as BlurView), (bindings[9] as LinearLayoutCompat),
        (bindings[13] as ConstraintLayout),
        (bindings[14] as ViewPager2),
        (bindings[11] as TabLayout),
        (bindings[17] as ViewPager2),
        (bindings[3] as NestedScrollView),
        (bindings[6] as AppCompatImageView),
        (bindings[0] as SwipeRefreshLayout),
        (bindings[15] as TabLayout)
), OnClickListener.Listener {
    // bit 1: shop, bit 2: ui state, bit 4: view model, bit 8: full rebind
    var mDirtyFlags: Long = -1
    /**
     * These are the id-less views from slots 10, 2, 4, 7 and 8: rating text, progress bar,
     * card-styled row, working hours and address. errorPage is the binding of the included layout
     * in slot 12.
     */
    val mboundView10: MaterialTextView
    val errorPage: LayoutStubErrorPageBinding
    val mboundView2: ProgressBar
    val mboundView4: LinearLayoutCompat
    val mboundView7: MaterialTextView
    val mboundView8: MaterialTextView

    /**
     * A single callback, handed to the error page's retry hook during a full rebind.
     */
    val mCallback29: OnClickListener

    /**
     * mapBindings fills 18 slots and inflates the included error page into slot 12 as described by
     * sIncludes.
     */
    constructor(
        root: View,
        component: DataBindingComponent?
    ) : this(
            component, root,
            ViewDataBinding.mapBindings(component, root, 18, sIncludes, sViewsWithIds)
    )

    init {
        val addressLayout = (bindings[16] as LinearLayoutCompat)
        this.blurView.setTag(null)
        this.locationLayout.setTag(null)
        this.indicatorTabLayout.setTag(null)
        (bindings[1] as FrameLayout).setTag(null)
        this.mboundView10 = (bindings[10] as MaterialTextView)
        this.mboundView10.setTag(null)
        this.errorPage = (bindings[12] as LayoutStubErrorPageBinding)
        // the included error page refers back to this binding
        this.setContainedBinding(errorPage)
        this.mboundView2 = (bindings[2] as ProgressBar)
        this.mboundView2.setTag(null)
        this.mboundView4 = (bindings[4] as LinearLayoutCompat)
        this.mboundView4.setTag(null)
        this.mboundView7 = (bindings[7] as MaterialTextView)
        this.mboundView7.setTag(null)
        this.mboundView8 = (bindings[8] as MaterialTextView)
        this.mboundView8.setTag(null)
        this.scrollView.setTag(null)
        this.shopImage.setTag(null)
        this.refreshLayout.setTag(null)
        root.setTag(R.id.dataBinding, this)
        mCallback29 = OnClickListener(this)
        invalidateAll()
    }

    /**
     * Does nothing until a view model is set. Otherwise it asks for a reload by posting
     * UiEvent.LOAD to the view model's uiEvent.
     */
    override fun onClicked() {
        val shopFragmentVm = viewModel
        if (shopFragmentVm != null) {
            shopFragmentVm.uiEvent.value = UiEvent.LOAD
        }
    }

    /**
     * Takes and clears the dirty bits under the lock. It then computes shop-derived and
     * state-derived values only for the groups whose bits are set.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val shopFragmentVm = viewModel
        var shopFragmentVmShopAddress: String? = null
        var shopFragmentVmShopRating: Float? = null
        var shopLocation: ShopLocation? = null
        var shopFragmentVmShopWorkingHours: String? = null
        var shopFragmentVmShopImageUrl: String? = null
        var hasLatitude = false
        var blurViewVisibility = View.VISIBLE
        var addressVisibility = View.VISIBLE
        var workingHoursVisibility = View.VISIBLE
        var uiStateUiState: UiState<*>? = null
        var errorVisibility = View.VISIBLE
        var progressBarVisibility = View.VISIBLE
        var scrollViewVisibility = View.VISIBLE
        var isRefreshing = false
        // 0xf means any of shop (1), ui state (2), view model (4) or full rebind (8). 0xd leaves
        // out the state bit and 0xe leaves out the shop bit. For example, a uiState change sets 2;
        // 2 and 0xd is 0, so the shop views keep their content.
        if ((dirtyFlags and 0xfL) != 0L) {
            val shopDirtyFlags = dirtyFlags and 0xdL
            if (shopDirtyFlags != 0L) {
                val shopFragmentVmShop: LiveData<*>? = shopFragmentVm?.shop
                // The observer is registered under local id 0, matching onFieldChange case 0.
                updateLiveDataRegistration(0, shopFragmentVmShop)

                val shop = shopFragmentVmShop?.value as Shop?
                var workScheduleSize = 0
                if (shop != null) {
                    shopFragmentVmShopAddress = shop.address
                    shopFragmentVmShopRating = shop.rating
                    shopLocation = shop.location
                    // The overlay follows the count of shop.photos: with 0 or 1 photo, or a null
                    // list, it is GONE; with 2 or more it is VISIBLE.
                    val workSchedule = shop.photos
                    workScheduleSize = workSchedule?.size ?: 0
                    shopFragmentVmShopWorkingHours = shop.workSchedule
                    shopFragmentVmShopImageUrl = shop.imageUrl
                }
                val hasAddress = !TextUtils.isEmpty(shopFragmentVmShopAddress)
                val workScheduleSizeGreaterThan1 = workScheduleSize > 1
                val hasWorkingHours = !TextUtils.isEmpty(shopFragmentVmShopWorkingHours)
                if (shopDirtyFlags != 0L) {
                    if (workScheduleSizeGreaterThan1) {
                        dirtyFlags = dirtyFlags or 8192L
                    } else {
                        dirtyFlags = dirtyFlags or 4096L
                    }
                }
                val latitude = shopLocation?.latitude
                blurViewVisibility = if (workScheduleSizeGreaterThan1) View.VISIBLE else View.GONE
                // A null location, a null latitude and "" all give false here.
                hasLatitude = !TextUtils.isEmpty(latitude)
                if ((dirtyFlags and 0xdL) != 0L) {
                    if (hasAddress) {
                        dirtyFlags = dirtyFlags or 524288L
                    } else {
                        dirtyFlags = dirtyFlags or 262144L
                    }
                }
                if ((dirtyFlags and 0xdL) != 0L) {
                    if (hasWorkingHours) {
                        dirtyFlags = dirtyFlags or 512L
                    } else {
                        dirtyFlags = dirtyFlags or 256L
                    }
                }
                addressVisibility = if (hasAddress) View.VISIBLE else View.GONE
                workingHoursVisibility = if (hasWorkingHours) View.VISIBLE else View.GONE
                if ((dirtyFlags and 0xdL) != 0L) {
                    if (hasLatitude) {
                        // 0x800 records a non-empty latitude in the local flags. It is tested
                        // below to decide whether longitude is read.
                        dirtyFlags = dirtyFlags or 0x800L
                    } else {
                        dirtyFlags = dirtyFlags or 0x400L
                    }
                }
            }
            val uiStateDirtyFlags = dirtyFlags and 0xeL
            if (uiStateDirtyFlags != 0L) {
                val shopFragmentVmUiState: LiveData<*>? = shopFragmentVm?.uiState
                // uiState is observed under local id 1, and onFieldChange routes its changes to
                // onChangeShopFragmentVmUiState.
                updateLiveDataRegistration(1, shopFragmentVmUiState)
                uiStateUiState = shopFragmentVmUiState?.value as UiState<*>?
                var isError = false
                var isLoading = false
                var isContent = false
                // With no view model or no state yet, all three flags stay false. Error page,
                // progress bar and content are then all GONE, and refreshing is turned off.
                if (uiStateUiState != null) {
                    isRefreshing = uiStateUiState.isRefreshing
                    isError = uiStateUiState.isError
                    isLoading = uiStateUiState.isLoading
                    isContent = uiStateUiState.isContent
                }
                if (uiStateDirtyFlags != 0L) {
                    if (isError) {
                        dirtyFlags = dirtyFlags or 32768L
                    } else {
                        dirtyFlags = dirtyFlags or 16384L
                    }
                }
                if ((dirtyFlags and 0xeL) != 0L) {
                    if (isLoading) {
                        dirtyFlags = dirtyFlags or 131072L
                    } else {
                        dirtyFlags = dirtyFlags or 65536L
                    }
                }
                if ((dirtyFlags and 0xeL) != 0L) {
                    if (isContent) {
                        dirtyFlags = dirtyFlags or 128L
                    } else {
                        dirtyFlags = dirtyFlags or 64L
                    }
                }
                // Each flag sets its own view independently. A state that reported both loading
                // and content would show both views.
                errorVisibility = if (isError) View.VISIBLE else View.GONE
                progressBarVisibility = if (isLoading) View.VISIBLE else View.GONE
                scrollViewVisibility = if (isContent) View.VISIBLE else View.GONE
            }
        }
        // The location row needs both coordinates. With latitude "50.45" and longitude "", 0x800
        // is set but longitude is empty, so this stays false and the row is GONE. With an empty
        // latitude, 0x800 is never set and longitude is not read.
        var hasCoordinates = false
        if ((dirtyFlags and 0x800L) != 0L) {
            val longitude = shopLocation?.longitude
            hasCoordinates = !TextUtils.isEmpty(longitude)
        }
        // The row's visibility is recomputed only for shop-related bits, the same mask that gates
        // its write below.
        val locationDirtyFlags = dirtyFlags and 0xdL
        var locationLayoutVisibility = View.VISIBLE
        if (locationDirtyFlags != 0L) {
            if (!hasLatitude) {
                hasCoordinates = false
            }
            if (locationDirtyFlags != 0L) {
                if (hasCoordinates) {
                    dirtyFlags = dirtyFlags or 32L
                } else {
                    dirtyFlags = dirtyFlags or 16L
                }
            }
            locationLayoutVisibility = if (hasCoordinates) View.VISIBLE else View.GONE
        }
        // Shop-dependent writes. They also run on a view-model change or a full rebind, passing
        // nulls when no shop is loaded.
        if ((dirtyFlags and 0xdL) != 0L) {
            this.blurView.visibility = blurViewVisibility
            this.locationLayout.visibility = locationLayoutVisibility
            val view: View = this.locationLayout
            // The listener is rebuilt on every pass so it holds the current shopLocation.
            view.setOnClickListener(LinkClickListener(view, 3, shopLocation))
            AttrsShop.setRating(this.mboundView10, shopFragmentVmShopRating)
            TextViewBindingAdapter.setText(this.mboundView7, shopFragmentVmShopWorkingHours)
            this.mboundView7.visibility = workingHoursVisibility
            TextViewBindingAdapter.setText(this.mboundView8, shopFragmentVmShopAddress)
            this.mboundView8.visibility = addressVisibility
            AttrsImageView.loadImage(this.shopImage, shopFragmentVmShopImageUrl)
        }
        // Setup that happens only on a full rebind. It sets a translucent blur background (alpha
        // 90 of 255) and gives a TabLayoutListener the branded and grey colors. It also wires the
        // retry hook and styles the card row.
        if ((dirtyFlags and 8L) != 0L) {
            this.blurView.background.alpha = 90
            val tabLayout = this.indicatorTabLayout
            val unselectedColor = ViewDataBinding.getColorFromResource(tabLayout, R.color.color_text_grey)
            val selectedColor = ViewDataBinding.getColorFromResource(this.indicatorTabLayout, R.color.color_branded)
            tabLayout.addOnTabSelectedListener(TabLayoutListener(selectedColor, unselectedColor))
            this.errorPage.setOnRetryListener(mCallback29)
            AttrsShop.applyCardBackground(this.mboundView4)
        }
        // State-dependent writes: the error page receives the whole UiState as well as its
        // visibility.
        if ((dirtyFlags and 0xeL) != 0L) {
            this.errorPage.setUiState(uiStateUiState)
            this.errorPage.setVisibility(errorVisibility)
            this.mboundView2.visibility = progressBarVisibility
            this.scrollView.visibility = scrollViewVisibility
            AttrsSwipeRefreshLayout.setRefreshing(this.refreshLayout, isRefreshing)
        }
        // Runs the included binding's pending work after this one's, so the state and listener set
        // on errorPage above take effect in the same pass.
        executeBindingsOn(errorPage)
    }


    /**
     * Work is pending if either this binding or the included error page has any.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0.toLong()) {
                return true
            }
        }
        if (errorPage.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Bit 8 is part of both 0xd and 0xe and is also tested alone for setup, so it rewrites every
     * view. The error page is invalidated along with this binding.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8
        }
        errorPage.invalidateAll()
        requestRebind()
    }

    /**
     * Local ids are 0 for the shop LiveData, 1 for the uiState LiveData and 2 for the view model.
     * A BR._all change sets bit 1, 2 or 4 respectively, and the return value says whether a rebind
     * is needed.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as LiveData<*>?
                var changed = false
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1
                        changed = true
                    }
                }
                return changed
            }
            1 -> {
                `object` as LiveData<*>?
                return onChangeShopFragmentVmUiState(fieldId)
            }
            2 -> {
                `object` as ShopFragmentVM?
                return onChangeViewModel(fieldId)
            }
            else -> return false
        }
    }

    /**
     * Bit 4 re-reads both LiveData sources, because it belongs to both 0xd and 0xe.
     */
    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4
                return true
            }
        }
        return false
    }

    fun onChangeShopFragmentVmUiState(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
                return true
            }
        }
        return false
    }

    /**
     * The error page gets the same owner, so any LiveData it observes follows this screen's
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.errorPage.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only BR.viewModel is handled. Registration id 2 routes view-model notifications to
     * onFieldChange case 2, and any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            val shopFragmentVm = variable as ShopFragmentVM?
            updateRegistration(2, shopFragmentVm)
            this.viewModel = shopFragmentVm
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4
            }
            notifyPropertyChanged(BR.viewModel)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Slot 1, the FrameLayout, hosts a single include: layout_stub_error_page, bound into
            // slot 12.
            sIncludes = ViewDataBinding.IncludedLayouts(18)
            sIncludes.setIncludes(1, arrayOf("layout_stub_error_page"), intArrayOf(12), intArrayOf(R.layout.layout_stub_error_page))
            sViewsWithIds = SparseIntArray()
            // The id-only views take slots 13 to 17 of the 18-slot array.
            sViewsWithIds.put(R.id.image_layout, 13)
            sViewsWithIds.put(R.id.image_view_pager, 14)
            sViewsWithIds.put(R.id.tab_layout, 15)
            sViewsWithIds.put(R.id.address_layout, 16)
            sViewsWithIds.put(R.id.info_view_pager, 17)
        }
    }
}
