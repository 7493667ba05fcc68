/*
 * Fills one shop list card from a Shop held by the binding. setVariable stores the shop and marks
 * bit 0x1, invalidateAll marks bit 0x2, and both request a rebind that later runs executeBindings.
 * executeBindings takes and clears the pending bits under a lock, derives texts and visibilities
 * from the shop and its permissions, and writes the views only when bit 0x1 or 0x2 was set. The
 * dirtyFlags field is the state shared between the setter, invalidation and binding passes, and
 * each access to it happens inside synchronized(this).
 */
package ua.com.wl.dlp.databinding

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import app.listeners.LinkClickListener
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.ShopPermissions
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.presentation.views.binding.AttrsImageView
import ua.com.wl.presentation.views.binding.AttrsShop
import ua.com.wl.dlp.BR

/**
 * Receives the views found by mapBindings as an array with fixed slots; slots 0, 8 and 1 go to the
 * base class and the other slots become the fields below.
 */
class ItemShopBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ItemShopBinding(component, view, (os[0] as MaterialCardView), (os[8] as LinearLayoutCompat), (os[1] as AppCompatImageView)) {

    /**
     * Public entry: mapBindings walks the view tree expecting 10 bound views and no id-only views,
     * then passes the resulting array to the private constructor.
     */
    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, null))

    /**
     * Pending work as bits: 0x1 means the shop changed and 0x2 means a full invalidation. The
     * value -1 lasts only until init calls invalidateAll, which replaces it with 0x2; the higher
     * bits appear only in the local copy inside executeBindings.
     */
    var dirtyFlags: Long = -1

    val typeText: MaterialTextView = os[2] as MaterialTextView
    val statsLayout: LinearLayoutCompat = os[3] as LinearLayoutCompat
    val subtitleText: MaterialTextView = os[4] as MaterialTextView
    val distanceText: MaterialTextView = os[5] as MaterialTextView
    val titleText: MaterialTextView = os[6] as MaterialTextView
    val addressText: MaterialTextView = os[7] as MaterialTextView
    val ratingView: MaterialTextView = os[9] as MaterialTextView

    init {
        // mapBindings locates the bound views by their layout tags, and those tags are cleared
        // once the views are captured.
        cardView.tag = null
        rootLayout.tag = null
        imageView.tag = null
        typeText.tag = null
        statsLayout.tag = null
        subtitleText.tag = null
        distanceText.tag = null
        titleText.tag = null
        addressText.tag = null
        ratingView.tag = null

        // Tags the root with this binding so it can be looked up from the view; invalidateAll then
        // schedules the first full bind.
        view.setTag(io.uployal.mashket.R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * No observable fields are registered, so field changes never cause a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only BR.item is accepted, and any other id returns false without touching state. A null shop
     * is stored as well, and on rebind the null-safe reads give null texts and hide the title and
     * address.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return if (BR.item == variableId) {
            shop = value as Shop?

            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(BR.item)
            requestRebind()
            true
        } else false
    }

    override fun executeBindings() {
        // Copies and clears the shared bits under the lock, so a setVariable that arrives during
        // binding sets 0x1 again and is handled in the next pass.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        var shopImageUrl: String? = null
        var shopType: String? = null
        var shopTitle: String? = null
        var shopDistance: Float? = null
        var shopLocation: ShopLocation? = null
        var shopAddress: String? = null
        var shopPermissions: ShopPermissions? = null
        var hasPermissions = false
        var titleVisibility = View.VISIBLE
        var addressVisibility = View.VISIBLE

        val shop = this.shop
        // Bits 0x1 and 0x2 (mask 3) both mean rebind everything from the current shop.
        val dirtyFlags2 = dirtyFlags and 3L

        if (dirtyFlags2 != 0L) {
            shopImageUrl = shop?.imageUrl
            shopTitle = shop?.title
            shopPermissions = shop?.permissions
            shopAddress = shop?.address
            shopLocation = shop?.location
            shopType = shop?.type
            shopDistance = shop?.distance

            val isTitleEmpty = TextUtils.isEmpty(shopTitle)
            hasPermissions = shopPermissions != null
            val isAddressEmpty = TextUtils.isEmpty(shopAddress)
            if (dirtyFlags2 != 0L) {
                // These branch bits exist only in the local copy. The group 0x8/0x8000/0x80000 is
                // set only when permissions exist, and it gates the permission reads in the next
                // block.
                dirtyFlags = if (hasPermissions) {
                    dirtyFlags or 0x8L or 0x8000L or 0x80000L
                } else {
                    dirtyFlags or 0x4L or 0x4000L or 0x40000L
                }
            }
            if ((dirtyFlags and 3L) != 0L) {
                dirtyFlags = if (!isTitleEmpty) dirtyFlags or 0x2000L else dirtyFlags or 0x1000L
            }
            if ((dirtyFlags and 3L) != 0L) {
                dirtyFlags = if (!isAddressEmpty) dirtyFlags or 0x20000L else dirtyFlags or 0x10000L
            }
            // An empty or null title or address hides its view with GONE, so that view takes no
            // space.
            titleVisibility = if (!isTitleEmpty) View.VISIBLE else View.GONE
            addressVisibility = if (!isAddressEmpty) View.VISIBLE else View.GONE
        }

        var isPreOrderEnabled = false
        var isDeliveryEnabled = false
        var preOrderEnabled: Boolean? = null
        // This block runs only when permissions exist. safeUnbox turns a null Boolean into false,
        // so a missing preOrderEnabled or delivery value counts as disabled.
        if ((dirtyFlags and 0x88008L) != 0L) {
            if (shop != null) {
                shopPermissions = shop.permissions
            }

            if ((dirtyFlags and 8L) != 0L) {
                preOrderEnabled = shopPermissions?.preOrderEnabled
                isPreOrderEnabled = ViewDataBinding.safeUnbox(preOrderEnabled)
            }

            if ((dirtyFlags and 0x88000L) != 0L) {
                isDeliveryEnabled = ViewDataBinding.safeUnbox(shopPermissions?.delivery)
                if ((dirtyFlags and 0x8000L) != 0L) {
                    // 0x100 marks that delivery is off, which makes the later step re-read
                    // preOrderEnabled.
                    dirtyFlags = if (isDeliveryEnabled) dirtyFlags or 0x200L else dirtyFlags or 0x100L
                }
            }
        }

        val dirtyFlags3 = dirtyFlags and 3L
        var distanceVisibility = View.VISIBLE
        var subtitleVisibility = View.VISIBLE
        if (dirtyFlags3 != 0L) {
            // distanceText follows pre-order and subtitleText follows delivery; without
            // permissions both are GONE.
            val showPreOrder = if (hasPermissions) isPreOrderEnabled else false
            val showDelivery = if (hasPermissions) isDeliveryEnabled else false
            if (dirtyFlags3 != 0L) {
                dirtyFlags = if (showPreOrder) dirtyFlags or 0x20L else dirtyFlags or 0x10L
            }
            if ((dirtyFlags and 3L) != 0L) {
                dirtyFlags = if (showDelivery) dirtyFlags or 0x80L else dirtyFlags or 0x40L
            }
            distanceVisibility = if (showPreOrder) View.VISIBLE else View.GONE
            subtitleVisibility = if (showDelivery) View.VISIBLE else View.GONE
        }

        // When delivery is off, the combined flag falls back to the pre-order value.
        if ((dirtyFlags and 0x100L) != 0L) {
            isPreOrderEnabled = ViewDataBinding.safeUnbox(
                if (shopPermissions != null) shopPermissions.preOrderEnabled else preOrderEnabled
            )
        }
        // From here on the flag means "delivery or pre-order is enabled"
        if ((dirtyFlags and 0x8000L) != 0L) {
            if (isDeliveryEnabled) {
                isPreOrderEnabled = true
            }
        } else {
            // Without permissions the 0x8000 bit is never set, so this branch forces false.
            isPreOrderEnabled = false
        }

        val dirtyFlags4 = dirtyFlags and 3L
        var statsVisibility = View.VISIBLE
        // Example: permissions with delivery=false and preOrderEnabled=true give distanceText
        // VISIBLE, subtitleText GONE and statsLayout VISIBLE. With null permissions all three are
        // GONE.
        if (dirtyFlags4 != 0L) {
            if (!hasPermissions) {
                isPreOrderEnabled = false
            }
            if (dirtyFlags4 != 0L) {
                dirtyFlags = if (isPreOrderEnabled) dirtyFlags or 0x800L else dirtyFlags or 0x400L
            }
            statsVisibility = if (isPreOrderEnabled) View.VISIBLE else View.GONE
        }

        if ((dirtyFlags and 3L) != 0L) {
            // A new listener is built on every full bind, so it carries the current shop's
            // location, which may be null.
            rootLayout.setOnClickListener(LinkClickListener(rootLayout, 3, shopLocation))

            AttrsImageView.loadImage(imageView, shopImageUrl)

            TextViewBindingAdapter.setText(typeText, shopType)

            statsLayout.visibility = statsVisibility
            subtitleText.visibility = subtitleVisibility
            distanceText.visibility = distanceVisibility
            TextViewBindingAdapter.setText(titleText, shopTitle)
            titleText.visibility = titleVisibility
            TextViewBindingAdapter.setText(addressText, shopAddress)
            addressText.visibility = addressVisibility
            // ratingView receives the shop's distance through AttrsShop.setDistance.
            AttrsShop.setDistance(ratingView, shopDistance)
        }
    }

    /**
     * Returns true while any bit remains set, including the initial -1 before init finishes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Replaces any pending bits with 0x2 rather than adding to them; 0x2 alone still triggers a
     * full bind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }

        requestRebind()
    }
}
