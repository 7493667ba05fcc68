/*
 * Binds the map screen's shop info card to MapFragmentVM. The view model's selectedShop LiveData
 * feeds the card's image, working hours, address, description and rating, plus a click handler
 * built from the shop location. setVariable and onFieldChange set bits in mDirtyFlags and ask for
 * a rebind. executeBindings then takes and clears those bits under the lock and rewrites the bound
 * views. The card is GONE when no shop is selected, and each text row is GONE when its text is
 * null or empty.
 */
package ua.com.wl.dlp.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LiveData
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import io.uployal.mashket.R
import app.listeners.LinkClickListener
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.presentation.screens.establishments.map.MapFragmentVM
import ua.com.wl.presentation.views.binding.AttrsImageView
import ua.com.wl.presentation.views.binding.AttrsShop
import ua.com.wl.dlp.BR

/**
 * Slots 6, 11, 9, 2 and 1 of the bindings array are handed to the base class as its named views.
 * The array must hold the 12 entries that mapBindings in the secondary constructor produces.
 */
class FragmentMapBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentMapBinding(
        bindingComponent,
        root,
        (bindings[6] as LinearLayoutCompat),
        (bindings[11] as FloatingActionButton),
        (bindings[9] as FloatingActionButton),
        (bindings[2] as AppCompatImageView),
        (bindings[1] as MaterialCardView)
) {
    // bit 1: selected shop, bit 2: view model, bit 4: full rebind
    var mDirtyFlags: Long = -1
    /**
     * These are the id-less text views from slots 3, 4, 5 and 7. executeBindings fills them with
     * working hours, address, description and rating, in that order.
     */
    val mboundView3: MaterialTextView
    val mboundView4: MaterialTextView
    val mboundView5: MaterialTextView
    val mboundView7: MaterialTextView

    /**
     * mapBindings walks root and fills a 12-slot array, putting the id-only views listed in
     * sViewsWithIds at their fixed slots. There are no included layouts, hence the null.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
            bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds)
    )

    /**
     * Clears the tags on bound views and registers this binding on its root. invalidateAll then
     * sets the full-rebind bit, so the first executeBindings writes every view.
     */
    init {
        val filterButtonLayout = (bindings[10] as MaterialCardView)
        val mapFragment = (bindings[8] as FragmentContainerView)
        this.shopLayout.setTag(null)
        this.shopImage.setTag(null)
        (bindings[0] as FrameLayout).setTag(null)
        this.mboundView3 = (bindings[3] as MaterialTextView)
        this.mboundView3.setTag(null)
        this.mboundView4 = (bindings[4] as MaterialTextView)
        this.mboundView4.setTag(null)
        this.mboundView5 = (bindings[5] as MaterialTextView)
        this.mboundView5.setTag(null)
        this.mboundView7 = (bindings[7] as MaterialTextView)
        this.mboundView7.setTag(null)
        this.infoCard.setTag(null)
        // Stores this binding on the root under R.id.dataBinding so it can be looked up again from
        // the view.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock. A change that arrives while views are being
     * written therefore lands in the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val selectedShopFragmentVm = viewModel
        // Mask 7 covers the selected shop, the view model and the full rebind, and any of them
        // forces the LiveData value to be re-read. For example, after setVariable only bit 2 is
        // set; 2 and 7 is 2, so the shop is re-read.
        val viewModelDirtyFlags = dirtyFlags and 7L
        var shopLocation: ShopLocation? = null
        var selectedShopFragmentVmSelectedShopAddress: String? = null
        var selectedShopFragmentVmSelectedShopWorkingHours: String? = null
        var selectedShopFragmentVmSelectedShopDescription: String? = null
        var shopImageUrl: String? = null
        var shopRating: Float? = null
        var workingHoursVisibility = View.VISIBLE
        var addressVisibility = View.VISIBLE
        var descriptionVisibility = View.VISIBLE
        var infoCardVisibility = View.VISIBLE
        if (viewModelDirtyFlags != 0L) {
            val selectedShop: LiveData<*>? = selectedShopFragmentVm?.selectedShop
            // Re-registers the observer under local id 0 on every pass, so swapping view models
            // moves observation to the new LiveData. onFieldChange case 0 handles its
            // notifications.
            updateLiveDataRegistration(0, selectedShop)

            // With no view model or no value yet, every field stays null, which hides the card and
            // the text rows below.
            val viewModelSelectedShop = selectedShop?.value as Shop?
            if (viewModelSelectedShop != null) {
                shopLocation = viewModelSelectedShop.location
                selectedShopFragmentVmSelectedShopAddress = viewModelSelectedShop.address
                selectedShopFragmentVmSelectedShopWorkingHours = viewModelSelectedShop.workSchedule
                shopImageUrl = viewModelSelectedShop.imageUrl
                selectedShopFragmentVmSelectedShopDescription = viewModelSelectedShop.description
                shopRating = viewModelSelectedShop.rating
            }
            val booleanViewModelSelectedShopNonNull = viewModelSelectedShop != null
            if (viewModelDirtyFlags != 0L) {
                if (booleanViewModelSelectedShopNonNull) {
                    // Bits from 8 upward record the outcome of each test in the local copy only;
                    // they never reach mDirtyFlags.
                    dirtyFlags = dirtyFlags or 16L
                } else {
                    dirtyFlags = dirtyFlags or 8L
                }
            }
            // TextUtils.isEmpty treats null and "" alike, so either one makes that row GONE, while
            // a text of " " keeps it VISIBLE.
            val stringUtilsIsNotEmptyAddressRead = !TextUtils.isEmpty(selectedShopFragmentVmSelectedShopAddress)
            val stringUtilsIsNotEmptyWorkingHoursRead = !TextUtils.isEmpty(selectedShopFragmentVmSelectedShopWorkingHours)
            val stringUtilsIsNotEmptyDescriptionRead = !TextUtils.isEmpty(selectedShopFragmentVmSelectedShopDescription)
            // GONE rather than INVISIBLE, so an unselected card takes no layout space.
            infoCardVisibility = if (booleanViewModelSelectedShopNonNull) View.VISIBLE else View.GONE
            if ((dirtyFlags and 7L) != 0L) {
                if (stringUtilsIsNotEmptyAddressRead) {
                    dirtyFlags = dirtyFlags or 1024L
                } else {
                    dirtyFlags = dirtyFlags or 512L
                }
            }
            if ((dirtyFlags and 7L) != 0L) {
                if (stringUtilsIsNotEmptyWorkingHoursRead) {
                    dirtyFlags = dirtyFlags or 64L
                } else {
                    dirtyFlags = dirtyFlags or 32L
                }
            }
            if ((dirtyFlags and 7L) != 0L) {
                if (stringUtilsIsNotEmptyDescriptionRead) {
                    dirtyFlags = dirtyFlags or 256L
                } else {
                    dirtyFlags = dirtyFlags or 128L
                }
            }

            addressVisibility = if (stringUtilsIsNotEmptyAddressRead) View.VISIBLE else View.GONE
            workingHoursVisibility = if (stringUtilsIsNotEmptyWorkingHoursRead) View.VISIBLE else View.GONE
            descriptionVisibility = if (stringUtilsIsNotEmptyDescriptionRead) View.VISIBLE else View.GONE
        }
        // Writes run only when a tracked input changed. With no selected shop, null values are
        // passed to the adapters and listener.
        if ((dirtyFlags and 7L) != 0L) {
            val view: View = this.shopLayout
            // A new LinkClickListener is installed on each pass so it carries the current
            // shopLocation, which may be null.
            view.setOnClickListener(LinkClickListener(view, 3, shopLocation))
            AttrsImageView.loadImage(this.shopImage, shopImageUrl)
            TextViewBindingAdapter.setText(this.mboundView3, selectedShopFragmentVmSelectedShopWorkingHours)
            this.mboundView3.visibility = workingHoursVisibility
            TextViewBindingAdapter.setText(this.mboundView4, selectedShopFragmentVmSelectedShopAddress)
            this.mboundView4.visibility = addressVisibility
            TextViewBindingAdapter.setText(this.mboundView5, selectedShopFragmentVmSelectedShopDescription)
            this.mboundView5.visibility = descriptionVisibility
            AttrsShop.setRating(this.mboundView7, shopRating)
            this.infoCard.visibility = infoCardVisibility
        }
    }


    /**
     * Any nonzero bit counts as pending, including the full-rebind bit set by invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0.toLong()
        }
    }

    /**
     * Bit 4 alone is enough, because every write in executeBindings is gated by mask 7, which
     * includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * Local id 0 is the selectedShop LiveData registered in executeBindings, and id 1 is the view
     * model registered in setVariable. Only whole-object BR._all notifications mark anything
     * dirty. The return value tells the framework whether a rebind is needed.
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
                `object` as MapFragmentVM?
                return onChangeViewModel(fieldId)
            }
            else -> return false
        }
    }

    /**
     * Marks bit 2, so the next pass re-reads selectedShop from the view model.
     */
    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
                return true
            }
        }
        return false
    }

    /**
     * Only BR.viewModel is accepted, and any other id returns false. Registering under id 1 routes
     * later view-model notifications to onFieldChange case 1, and requestRebind schedules the
     * pass.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            val mapFragmentVm = variable as MapFragmentVM?
            updateRegistration(1, mapFragmentVm)
            this.viewModel = mapFragmentVm
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
            }
            notifyPropertyChanged(BR.viewModel)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {

        /**
         * Maps the ids of views that have no binding expression to their fixed slots in the
         * 12-entry array, matching the casts in the constructor.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.map_fragment, 8)
            sViewsWithIds.put(R.id.location_button, 9)
            sViewsWithIds.put(R.id.filter_button_layout, 10)
            sViewsWithIds.put(R.id.filter_button, 11)
        }
    }
}
