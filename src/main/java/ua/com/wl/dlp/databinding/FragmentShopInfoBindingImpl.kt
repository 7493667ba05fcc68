/*
 * Binds the shop-info screen. It takes the shop from the view model's shop LiveData and the
 * template from the view model's configurator, and turns them into text, links, list contents and
 * the visibility of each card, row and divider. setVariable, onFieldChange and invalidateAll only
 * set bit 1 (shop LiveData), bit 2 (view model) or bit 4 (full rebind) in mDirtyFlags under the
 * lock and ask for a rebind. executeBindings later takes and clears those bits and does all the
 * work. Inside it, most conditions record which side they took as a branch bit in local copies of
 * the flags, and later steps compute a value only when its bit is set, so values are derived in a
 * fixed order. Bit 4 also runs the one-time list and title-icon setup, and bits 2 or 4 reapply the
 * card visibilities for the selected tab.
 */
package ua.com.wl.dlp.databinding

import android.text.TextUtils
import android.text.util.Linkify
import android.util.Patterns
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
import io.uployal.mashket.R
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.properties.Template
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.ShopPermissions
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoFragmentVM
import ua.com.wl.presentation.views.binding.AttrsRecyclerView
import ua.com.wl.presentation.views.binding.AttrsShop
import ua.com.wl.presentation.views.binding.AttrsView
import ua.com.wl.presentation.views.binding.setDrawable
import ua.com.wl.presentation.views.helpers.recycler_view.decorators.ItemDecorators
import ua.com.wl.presentation.views.helpers.recycler_view.managers.LayoutManagers
import ua.com.wl.dlp.BR

/**
 * Receives the 40 views that mapBindings placed in os. The views at slots 11, 32, 31, 33, 29 and 7
 * go to the superclass constructor, and the rest are cast from their slots in init. Each slot
 * number must match where the layout mapping puts that view, or the cast throws during
 * construction.
 */
class FragmentShopInfoBindingImpl private constructor(bindingComponent: DataBindingComponent?, view0: View, os: Array<Any?>)
    : FragmentShopInfoBinding(bindingComponent, view0, os[11] as RecyclerView, os[32] as MaterialCardView, os[31] as MaterialCardView, os[33] as MaterialCardView, os[29] as RecyclerView, os[7] as RecyclerView) {
    /**
     * Pending-change bits, written under synchronized(this): bit 1 means the shop LiveData
     * changed, bit 2 the view model, bit 4 a full rebind. The -1 start value lasts only until init
     * calls invalidateAll, which replaces it with 4.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    /**
     * Second word of pending bits. hasPendingBindings reads it, and executeBindings copies it into
     * its local dirtyFlags2, which then collects branch bits. invalidateAll and executeBindings
     * both reset it to 0.
     */
    @JvmField
    var mDirtyFlags2: Long = -1L
    /**
     * Views this class keeps itself. Each is cast from a fixed slot of os in init; the superclass
     * holds the three list views and the three reward cards.
     */
    val scheduleCard: MaterialCardView
    val deliveryTitle: MaterialTextView
    val deliveryDivider: MaterialDivider
    val takeawayLayout: LinearLayoutCompat
    val takeawayTitle: MaterialTextView
    val contactsCard: MaterialCardView
    val shopPhoneLayout: LinearLayoutCompat
    val shopPhoneNumber: MaterialTextView
    val socialLinksDivider: MaterialDivider
    val socialLinksLayout: LinearLayoutCompat
    val workScheduleLayout: LinearLayoutCompat
    val tiktokLink: AppCompatImageView
    val instagramLink: AppCompatImageView
    val facebookLink: AppCompatImageView
    val aboutCard: MaterialCardView
    val descriptionLayout: LinearLayoutCompat
    val aboutTitle: MaterialTextView
    val descriptionText: MaterialTextView
    val photosDivider: MaterialDivider
    val photosLayout: LinearLayoutCompat
    val workScheduleText: MaterialTextView
    val rewardsLayout: LinearLayoutCompat
    val scheduleDivider: MaterialDivider
    val deliveryScheduleLayout: LinearLayoutCompat
    val deliveryScheduleTitle: MaterialTextView
    val deliveryCard: MaterialCardView
    val deliveryLayout: LinearLayoutCompat

    /**
     * mapBindings fills a 40-slot array from the inflated view. It uses sViewsWithIds to put the
     * id-mapped views at slots 34 to 39, and the private constructor then reads the slots.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?)
        : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 40, null, sViewsWithIds))

    /**
     * Runs after the field initializers, so mDirtyFlags is still -1 here. Each view is taken from
     * os and its tag is reset to null. The root then stores this binding under R.id.dataBinding,
     * so the binding can be found from the view.
     */
    init {
        deliveryList.tag = null
        cashbackCard.tag = null
        shoppingRewardCard.tag = null
        receiptRewardCard.tag = null
        (os[0] as FrameLayout).tag = null
        scheduleCard = os[1] as MaterialCardView
        scheduleCard.tag = null
        deliveryTitle = os[10] as MaterialTextView
        deliveryTitle.tag = null
        deliveryDivider = os[12] as MaterialDivider
        deliveryDivider.tag = null
        takeawayLayout = os[13] as LinearLayoutCompat
        takeawayLayout.tag = null
        takeawayTitle = os[14] as MaterialTextView
        takeawayTitle.tag = null
        contactsCard = os[15] as MaterialCardView
        contactsCard.tag = null
        shopPhoneLayout = os[16] as LinearLayoutCompat
        shopPhoneLayout.tag = null
        shopPhoneNumber = os[17] as MaterialTextView
        shopPhoneNumber.tag = null
        socialLinksDivider = os[18] as MaterialDivider
        socialLinksDivider.tag = null
        socialLinksLayout = os[19] as LinearLayoutCompat
        socialLinksLayout.tag = null
        workScheduleLayout = os[2] as LinearLayoutCompat
        workScheduleLayout.tag = null
        tiktokLink = os[20] as AppCompatImageView
        tiktokLink.tag = null
        instagramLink = os[21] as AppCompatImageView
        instagramLink.tag = null
        facebookLink = os[22] as AppCompatImageView
        facebookLink.tag = null
        aboutCard = os[23] as MaterialCardView
        aboutCard.tag = null
        descriptionLayout = os[24] as LinearLayoutCompat
        descriptionLayout.tag = null
        aboutTitle = os[25] as MaterialTextView
        aboutTitle.tag = null
        descriptionText = os[26] as MaterialTextView
        descriptionText.tag = null
        photosDivider = os[27] as MaterialDivider
        photosDivider.tag = null
        photosLayout = os[28] as LinearLayoutCompat
        photosLayout.tag = null
        workScheduleText = os[3] as MaterialTextView
        workScheduleText.tag = null
        rewardsLayout = os[30] as LinearLayoutCompat
        rewardsLayout.tag = null
        scheduleDivider = os[4] as MaterialDivider
        scheduleDivider.tag = null
        deliveryScheduleLayout = os[5] as LinearLayoutCompat
        deliveryScheduleLayout.tag = null
        deliveryScheduleTitle = os[6] as MaterialTextView
        deliveryScheduleTitle.tag = null
        deliveryCard = os[8] as MaterialCardView
        deliveryCard.tag = null
        deliveryLayout = os[9] as LinearLayoutCompat
        deliveryLayout.tag = null
        photosList.tag = null
        deliveryScheduleList.tag = null
        view0.setTag(R.id.dataBinding, this)
        // Comes last because it sets bit 4 and requests a rebind, and that rebind reads every view
        // field assigned above. The first executeBindings therefore also runs the one-time list
        // and icon setup.
        invalidateAll()
    }

    /**
     * True while any change bit is waiting for executeBindings. The lock pairs with the writers,
     * so this check sees their updates.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L || mDirtyFlags2 != 0L
        }
    }

    /**
     * Replaces the pending bits with bit 4 alone instead of OR-ing it in. Bit 4 passes the 7, 6
     * and 4 masks in executeBindings (7 and 4, 6 and 4, 4 and 4 are all non-zero), so it still
     * forces a full rebind plus the one-time setup.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4
            mDirtyFlags2 = 0
        }
        requestRebind()
    }

    // Local field 0 is the shop LiveData, local field 1 is the view model
    override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean = when (localFieldId) {
        // Only a whole-object change (BR._all) of the LiveData marks bit 1. Any other field id
        // returns false, and no rebind is scheduled for it.
        0 -> if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            true
        } else {
            false
        }
        // Notifications from the view model go to onChangeViewModel; any other local id returns
        // false.
        1 -> onChangeViewModel(fieldId)
        else -> false
    }

    /**
     * Marks bit 2 only for BR._all, the same bit setVariable uses, so the next pass rereads
     * vm.shop, vm.configurator and vm.selectedTab. A change reported under a specific property id
     * returns false and schedules nothing.
     */
    fun onChangeViewModel(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Handles only BR.viewModel and returns false for every other id. The order matters:
     * updateRegistration moves the local field 1 listener to the new object before vm is replaced
     * and bit 2 is set. Only after that is the change announced and a rebind requested.
     */
    override fun setVariable(variableId: Int, any: Any?): Boolean = when (variableId) {
        BR.viewModel -> {
            // Any value that is not a ShopInfoFragmentVM throws ClassCastException here. Null is
            // accepted, and the next pass then derives every shop value as null, so those sections
            // hide.
            val viewModel = any as ShopInfoFragmentVM?
            updateRegistration(1, viewModel)
            // vm is the superclass field that executeBindings snapshots at its start.
            vm = viewModel
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(BR.viewModel)
            super.requestRebind()
            true
        }
        else -> false
    }

    /**
     * Snapshots the pending bits and clears them under the lock, so a change that arrives during
     * this pass sets fresh bits and leads to another pass. After that, values are derived in
     * dependency order, each step guarded by a bit that an earlier step set.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        var dirtyFlags2 = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
            dirtyFlags2 = mDirtyFlags2
            mDirtyFlags2 = 0L
        }
        // Read once. All view model access in this pass uses this local copy, even if setVariable
        // swaps the field meanwhile.
        val vm = this.vm
        // Non-zero for any of bits 1, 2 or 4. Example: a new shop value sets only bit 1. Then 7
        // and 1 gives 1, so everything derived from the shop is recomputed; 6 and 1 gives 0, so
        // tab visibilities are skipped; 4 and 1 gives 0, so the one-time setup is skipped.
        val shopChanged = 7L and dirtyFlags
        // These are declared without values. Every path below assigns them, which satisfies
        // Kotlin's definite-assignment check.
        var deliveryScheduleNotNull: Boolean
        val hasDescription: Boolean
        val aboutTabVisibility: Int
        val permissionsNotNull: Boolean
        val permissions: ShopPermissions?
        val scheduleTabVisibility: Int
        val photosNotNull: Boolean
        val workScheduleNotNull: Boolean
        val shoppingRewardVisibility: Int
        val deliveryTabVisibility: Int
        val cashbackVisibility: Int
        val contactsNotNull: Boolean
        val receiptRewardVisibility: Int
        val description: String?
        val rewardsTabVisibility: Int
        val phone: String?
        val contactsTabVisibility: Int
        val descriptionVisibility: Int
        val workSchedule: String?
        val facebook: String?
        val photos: List<*>?
        val deliverySchedule: List<*>?
        var instagram: String?
        var shopData: LiveData<*>?
        var contacts: Contacts?
        var shop: Shop?
        var tiktok: String?
        val configurator: Configurator?
        if (shopChanged != 0L) {
            // The view model is null until setVariable runs. Then shop and configurator are null,
            // and every step below takes its null branch.
            if (vm != null) {
                shopData = vm.shop
                configurator = vm.configurator
            } else {
                shopData = null
                configurator = null
            }
            // Re-registers local field 0 on whatever LiveData vm.shop now returns, so later value
            // changes reach onFieldChange as bit 1. The value is read right after; a LiveData that
            // has not been given a value yet returns null.
            updateLiveDataRegistration(0, shopData)
            if (shopData != null) {
                shop = shopData.value
            } else {
                shop = null
            }
            if (shop != null) {
                description = shop.description
                photos = shop.photos
                workSchedule = shop.workSchedule
                contacts = shop.contacts
                permissions = shop.permissions
            } else {
                permissions = null
                workSchedule = null
                contacts = null
                description = null
                photos = null
            }
            // TextUtils.isEmpty treats both null and an empty string as empty, so a missing
            // description hides the description row.
            val descriptionEmpty = TextUtils.isEmpty(description)
            photosNotNull = photos != null
            workScheduleNotNull = workSchedule != null
            contactsNotNull = contacts != null
            permissionsNotNull = permissions != null
            if (shopChanged != 0L) {
                // First branch bit: a non-null photos list sets the bit that enables the photos
                // emptiness check further down. A null list sets the other bit, and hasPhotos
                // stays false.
                dirtyFlags = dirtyFlags or (if (photosNotNull) 18014398509481984L else 9007199254740992L)
            }
            // A non-null work schedule enables its emptiness check further down; null leaves
            // hasWorkSchedule false.
            val dirtyWorkSchedule = dirtyFlags and 7L
            if (dirtyWorkSchedule != 0L) {
                if (workScheduleNotNull) {
                    dirtyFlags2 = dirtyFlags2 or 0x100L
                } else {
                    dirtyFlags2 = dirtyFlags2 or 0x80L
                }
            }
            // Non-null contacts enable the phone, Facebook, Instagram and TikTok checks further
            // down. Null contacts leave all four false.
            if (dirtyWorkSchedule != 0L) {
                if (contactsNotNull) {
                    dirtyFlags = dirtyFlags or 0x10000000L or 0x4000000000000L or 0x1000000000000000L
                    dirtyFlags2 = dirtyFlags2 or 0x40000000L or 0x100000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x8000000L or 0x2000000000000L or 0x800000000000000L
                    dirtyFlags2 = dirtyFlags2 or 0x20000000L or 0x80000000L
                }
            }
            // Non-null permissions enable the takeaway read (a dirtyFlags bit) and the delivery
            // zones read (a dirtyFlags2 bit).
            if ((dirtyFlags and 7L) != 0L) {
                if (permissionsNotNull) {
                    dirtyFlags = dirtyFlags or 0x1000000000000L
                    dirtyFlags2 = dirtyFlags2 or 0x400000L
                } else {
                    dirtyFlags = dirtyFlags or 0x800000000000L
                    dirtyFlags2 = dirtyFlags2 or 0x200000L
                }
            }
            if (contacts != null) {
                phone = contacts.phone
                facebook = contacts.facebook
                instagram = contacts.instagram
                tiktok = contacts.tiktok
            } else {
                facebook = null
                tiktok = null
                phone = null
                instagram = null
            }
            val shoppingReward: Boolean?
            val cashback: Boolean?
            val receiptReward: Boolean?
            if (permissions != null) {
                shoppingReward = permissions.shoppingReward
                cashback = permissions.cashback
                receiptReward = permissions.receiptReward
                deliverySchedule = permissions.schedules
            } else {
                shoppingReward = null
                deliverySchedule = null
                cashback = null
                receiptReward = null
            }
            hasDescription = !descriptionEmpty
            // safeUnbox turns a null Boolean into false, so a missing permission flag hides its
            // reward card instead of throwing.
            val showShoppingReward = ViewDataBinding.safeUnbox(shoppingReward)
            val showCashback = ViewDataBinding.safeUnbox(cashback)
            val showReceiptReward = ViewDataBinding.safeUnbox(receiptReward)
            deliveryScheduleNotNull = deliverySchedule != null
            if ((dirtyFlags and 7L) != 0L) {
                val descriptionFlag: Long = if (hasDescription) 65536L else 32768L
                dirtyFlags = dirtyFlags or descriptionFlag
                dirtyFlags2 = dirtyFlags2 or descriptionFlag
            }
            val dirtyRewards = dirtyFlags and 7L
            if (dirtyRewards != 0L) {
                if (showShoppingReward) {
                    dirtyFlags2 = dirtyFlags2 or 0x40000L
                } else {
                    dirtyFlags2 = dirtyFlags2 or 0x20000L
                }
            }
            if (dirtyRewards != 0L) {
                if (showCashback) {
                    dirtyFlags2 = dirtyFlags2 or 0x10L
                } else {
                    dirtyFlags2 = dirtyFlags2 or 8L
                }
            }
            if (dirtyRewards != 0L) {
                dirtyFlags = dirtyFlags or (if (showReceiptReward) 4611686018427387904L else 2305843009213693952L)
            }
            // A non-null schedules list enables the emptiness check further down; null leaves
            // hasDeliverySchedule false.
            if ((dirtyFlags and 7L) != 0L) {
                if (deliveryScheduleNotNull) {
                    dirtyFlags = dirtyFlags or 0x100000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x80000000L
                }
            }
            // GONE removes the view from layout instead of leaving an empty gap.
            descriptionVisibility = if (hasDescription) View.VISIBLE else View.GONE
            shoppingRewardVisibility = if (showShoppingReward) View.VISIBLE else View.GONE
            cashbackVisibility = if (showCashback) View.VISIBLE else View.GONE
            receiptRewardVisibility = if (showReceiptReward) View.VISIBLE else View.GONE
            // Tab visibilities are recomputed only for bits 2 or 4, meaning a new view model or a
            // full rebind. A shop update alone keeps what the cards last showed. Each of the five
            // cards becomes VISIBLE only when its comparison of selectedTab against its tab's
            // string resource holds, and GONE otherwise. A null selectedTab makes every comparison
            // false, so all five become GONE.
            val tabDirty = dirtyFlags and 6L
            if (tabDirty != 0L) {
                val selectedTab: String?
                if (vm != null) {
                    selectedTab = vm.selectedTab
                } else {
                    selectedTab = null
                }
                val isScheduleTab = selectedTab === scheduleCard.resources.getString(R.string.SCHEDULE)
                val isDeliveryTab = selectedTab === deliveryCard.resources.getString(R.string.DELIVERY)
                val isAboutTab = selectedTab === aboutCard.resources.getString(R.string.ABOUT_US)
                val isContactsTab = selectedTab === contactsCard.resources.getString(R.string.CONTACTS)
                val isRewardsTab = selectedTab === rewardsLayout.resources.getString(R.string.REWARDS)
                if (tabDirty != 0L) {
                    dirtyFlags2 = dirtyFlags2 or (if (isScheduleTab) 64L else 32L)
                }
                if (tabDirty != 0L) {
                    dirtyFlags2 = dirtyFlags2 or (if (isDeliveryTab) 16384L else 8192L)
                }
                if (tabDirty != 0L) {
                    if (isAboutTab) {
                        dirtyFlags = dirtyFlags or 0x400000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x200000L
                    }
                }
                if ((dirtyFlags and 6L) != 0L) {
                    if (isContactsTab) {
                        dirtyFlags = dirtyFlags or 0x1000000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x800000L
                    }
                }
                if ((dirtyFlags and 6L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (isRewardsTab) 4398046511104L else 2199023255552L)
                }
                scheduleTabVisibility = if (isScheduleTab) View.VISIBLE else View.GONE
                deliveryTabVisibility = if (isDeliveryTab) View.VISIBLE else View.GONE
                aboutTabVisibility = if (isAboutTab) View.VISIBLE else View.GONE
                contactsTabVisibility = if (isContactsTab) View.VISIBLE else View.GONE
                rewardsTabVisibility = if (isRewardsTab) View.VISIBLE else View.GONE
            } else {
                // These defaults are never applied. The block that sets the card visibilities uses
                // the same 6 mask, and that mask is zero on this path.
                rewardsTabVisibility = View.VISIBLE
                aboutTabVisibility = View.VISIBLE
                contactsTabVisibility = View.VISIBLE
                scheduleTabVisibility = View.VISIBLE
                deliveryTabVisibility = View.VISIBLE
            }
        } else {
            // Reached only when none of bits 1, 2 or 4 is set. The placeholders satisfy definite
            // assignment, and every later view update is gated by a mask that is zero here, so no
            // view changes.
            deliveryScheduleNotNull = false
            aboutTabVisibility = View.VISIBLE
            contactsTabVisibility = View.VISIBLE
            scheduleTabVisibility = View.VISIBLE
            hasDescription = false
            permissions = null
            photos = null
            deliverySchedule = null
            workSchedule = null
            tiktok = null
            phone = null
            instagram = null
            shop = null
            contacts = null
            permissionsNotNull = false
            descriptionVisibility = View.VISIBLE
            cashbackVisibility = View.VISIBLE
            receiptRewardVisibility = View.VISIBLE
            description = null
            photosNotNull = false
            workScheduleNotNull = false
            contactsNotNull = false
            rewardsTabVisibility = View.VISIBLE
            deliveryTabVisibility = View.VISIBLE
            shopData = null
            shoppingRewardVisibility = View.VISIBLE
            facebook = null
            configurator = null
        }
        // Computed only when the non-null-permissions bit is set; with that bit clear,
        // takeawayEnabled stays false. safeUnbox also maps a null takeaway flag to false.
        val takeawayEnabled: Boolean
        val takeaway: Boolean?
        if ((dirtyFlags and 0x1000000000000L) != 0L) {
            if (permissions != null) {
                takeaway = permissions.takeaway
            } else {
                takeaway = null
            }
            takeawayEnabled = ViewDataBinding.safeUnbox(takeaway)
        } else {
            takeawayEnabled = false
            takeaway = null
        }
        var hasDeliveryZones: Boolean
        val deliveryZones: List<*>?
        if ((dirtyFlags2 and 0x400000L) != 0L) {
            if (permissions != null) {
                deliveryZones = permissions.deliveryZones
            } else {
                deliveryZones = null
            }
            // Worked values: a null list gives !(null ?: false) = true, an empty list gives false,
            // and a list with entries gives true. The null case is excluded later, where
            // deliveryZonesNotNull also requires the list itself to be non-null.
            hasDeliveryZones = !(deliveryZones?.isEmpty() ?: false)
        } else {
            hasDeliveryZones = false
            deliveryZones = null
        }
        var hasWorkSchedule: Boolean
        // Enabled by a non-null work schedule. The row needs text that is not empty.
        if ((dirtyFlags2 and 0x100L) != 0L) {
            hasWorkSchedule = !TextUtils.isEmpty(workSchedule)
        } else {
            hasWorkSchedule = false
        }
        var hasPhone: Boolean
        // Enabled by non-null contacts. A null or empty phone hides the phone row.
        if ((dirtyFlags and 0x1000000000000000L) != 0L) {
            hasPhone = !TextUtils.isEmpty(phone)
        } else {
            hasPhone = false
        }
        var hasFacebook: Boolean
        // Enabled by non-null contacts. The nested mask is also set on this path, so here
        // hasFacebook decides the next step: no Facebook link sets the bit that later reads
        // contacts.instagram.
        if ((dirtyFlags and 0x4000010000000L) != 0L) {
            hasFacebook = !TextUtils.isEmpty(facebook)
            if ((dirtyFlags and 0x10000400L) != 0L) {
                if (hasFacebook) {
                    dirtyFlags = dirtyFlags or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L
                }
            }
        } else {
            hasFacebook = false
        }
        val photosEmpty: Boolean
        var hasPhotos: Boolean
        // Enabled by a non-null photos list; hasPhotos is true only when the list has entries.
        if ((dirtyFlags and 0x40000000000000L) != 0L) {
            if (photos != null) {
                photosEmpty = photos.isEmpty()
            } else {
                photosEmpty = false
            }
            hasPhotos = !photosEmpty
        } else {
            photosEmpty = false
            hasPhotos = false
        }
        // Same 7 mask, so the section visibilities below are derived whenever a shop change, a
        // view model change or a full rebind is pending.
        val bindVisibility = dirtyFlags and 7L
        val descriptionAndPhotos: Boolean
        if (bindVisibility != 0L) {
            // True when there is description text and the photos list is non-null. It enables a
            // recheck of the photos list that decides the photos divider.
            descriptionAndPhotos = if (hasDescription) photosNotNull else false
            if (bindVisibility != 0L) {
                if (descriptionAndPhotos) {
                    dirtyFlags2 = dirtyFlags2 or 0x1000000L
                } else {
                    dirtyFlags2 = dirtyFlags2 or 0x800000L
                }
            }
        } else {
            descriptionAndPhotos = false
        }
        val deliveryScheduleEmpty: Boolean
        var hasDeliverySchedule: Boolean
        // Enabled by a non-null schedules list; hasDeliverySchedule is true only when the list has
        // entries.
        if ((dirtyFlags and 0x100000000L) != 0L) {
            if (deliverySchedule != null) {
                deliveryScheduleEmpty = deliverySchedule.isEmpty()
            } else {
                deliveryScheduleEmpty = false
            }
            hasDeliverySchedule = !deliveryScheduleEmpty
        } else {
            deliveryScheduleEmpty = false
            hasDeliverySchedule = false
        }
        var hasTiktok: Boolean
        var hasInstagram: Boolean
        // Enabled by non-null contacts. Reads the shop and contacts again, then sets hasInstagram
        // and hasTiktok from non-empty handles. Each flag has its own bit, and non-null contacts
        // set both.
        if ((dirtyFlags2 and 0x140000000L) != 0L) {
            if (vm != null) {
                shopData = vm.shop
            }
            updateLiveDataRegistration(0, shopData)
            if (shopData != null) {
                shop = shopData.value
            }
            if (shop != null) {
                contacts = shop.contacts
            }
            if ((dirtyFlags2 and 0x100000000L) != 0L) {
                if (contacts != null) {
                    instagram = contacts.instagram
                }
                hasInstagram = !TextUtils.isEmpty(instagram)
            } else {
                hasInstagram = false
            }
            if ((dirtyFlags2 and 0x40000000L) != 0L) {
                if (contacts != null) {
                    tiktok = contacts.tiktok
                }
                hasTiktok = !TextUtils.isEmpty(tiktok)
            } else {
                hasTiktok = false
            }
        } else {
            hasInstagram = false
            hasTiktok = false
        }
        val deliveryScheduleShown: Boolean
        val photosVisibility: Int
        val workScheduleVisibility: Int
        val tiktokVisibility: Int
        val instagramVisibility: Int
        val facebookVisibility: Int
        val takeawayVisibility: Int
        val phoneVisibility: Int
        if (bindVisibility != 0L) {
            // Each ...Shown value combines a non-null check with its emptiness check, because a
            // step whose bit was not set left its flag false. Example: contacts non-null with
            // facebook "" gives hasFacebook false, so facebookShown is false.
            deliveryScheduleShown = if (deliveryScheduleNotNull) hasDeliverySchedule else false
            val takeawayShown = if (permissionsNotNull) takeawayEnabled else false
            val facebookShown = if (contactsNotNull) hasFacebook else false
            val photosShown = if (photosNotNull) hasPhotos else false
            // hasPhone, hasWorkSchedule and hasDeliveryZones are overwritten in place. From here
            // on, each also includes its own non-null check.
            if (!contactsNotNull) {
                hasPhone = false
            }
            if (!workScheduleNotNull) {
                hasWorkSchedule = false
            }
            if (!permissionsNotNull) {
                hasDeliveryZones = false
            }
            val tiktokShown = if (contactsNotNull) hasTiktok else false
            val instagramShown = if (contactsNotNull) hasInstagram else false
            if (bindVisibility != 0L) {
                // A shown delivery schedule enables the template check that decides the delivery
                // schedule layout.
                dirtyFlags = dirtyFlags or (if (deliveryScheduleShown) 4503599627370496L else 2251799813685248L)
            }
            if ((dirtyFlags and 7L) != 0L) {
                dirtyFlags = dirtyFlags or (if (takeawayShown) 70368744177664L else 35184372088832L)
            }
            val dirtyLinks = dirtyFlags and 7L
            if (dirtyLinks != 0L) {
                dirtyFlags2 = dirtyFlags2 or (if (facebookShown) 4096L else 2048L)
            }
            if (dirtyLinks != 0L) {
                dirtyFlags2 = dirtyFlags2 or (if (!photosShown) 134217728L else 268435456L)
            }
            // A phone number sets 0x400, which is part of the 0x10000400 mask that gates the
            // Facebook, Instagram and TikTok chain further down.
            if (dirtyLinks != 0L) {
                if (hasPhone) {
                    dirtyFlags = dirtyFlags or 0x400L
                    dirtyFlags2 = dirtyFlags2 or 1L
                } else {
                    dirtyFlags = dirtyFlags or 0x200L or Long.MIN_VALUE
                }
            }
            if ((dirtyFlags and 7L) != 0L) {
                if (hasWorkSchedule) {
                    dirtyFlags = dirtyFlags or 0x40L or 68719476736L
                } else {
                    dirtyFlags = dirtyFlags or 0x20L or 34359738368L
                }
            }
            // Zones that passed the emptiness rule set 0x10. That bit lets deliveryZonesNotNull
            // add the non-null requirement.
            if ((dirtyFlags and 7L) != 0L) {
                if (hasDeliveryZones) {
                    dirtyFlags = dirtyFlags or 0x10L
                } else {
                    dirtyFlags = dirtyFlags or 8L
                }
            }
            if ((dirtyFlags and 7L) != 0L) {
                dirtyFlags = dirtyFlags or (if (tiktokShown) 17179869184L else 8589934592L)
            }
            if ((dirtyFlags and 7L) != 0L) {
                dirtyFlags2 = dirtyFlags2 or (if (instagramShown) 1048576L else 524288L)
            }
            takeawayVisibility = if (takeawayShown) View.VISIBLE else View.GONE
            facebookVisibility = if (facebookShown) View.VISIBLE else View.GONE
            photosVisibility = if (photosShown) View.VISIBLE else View.GONE
            phoneVisibility = if (hasPhone) View.VISIBLE else View.GONE
            workScheduleVisibility = if (hasWorkSchedule) View.VISIBLE else View.GONE
            tiktokVisibility = if (tiktokShown) View.VISIBLE else View.GONE
            instagramVisibility = if (instagramShown) View.VISIBLE else View.GONE
        } else {
            tiktokVisibility = View.VISIBLE
            workScheduleVisibility = View.VISIBLE
            takeawayVisibility = View.VISIBLE
            phoneVisibility = View.VISIBLE
            instagramVisibility = View.VISIBLE
            hasPhone = false
            hasDeliveryZones = false
            deliveryScheduleShown = false
            hasWorkSchedule = false
            photosVisibility = View.VISIBLE
            facebookVisibility = View.VISIBLE
        }
        // Worked values: a null list gives hasDeliveryZones true but this false; an empty list
        // never sets 0x10; a list with entries gives true. Only a non-null, non-empty list passes.
        var deliveryZonesNotNull = (dirtyFlags and 0x10L) != 0L &&
            (if (permissions != null) permissions.deliveryZones else deliveryZones) != null
        // From here, deliveryScheduleNotNull means a non-null schedules list plus non-empty work
        // schedule text. It enables the recheck of hasDeliverySchedule that the schedule divider
        // uses.
        val dirtyWorkScheduleSection = dirtyFlags and 7L
        if (dirtyWorkScheduleSection != 0L) {
            if (!hasWorkSchedule) {
                deliveryScheduleNotNull = false
            }
            if (dirtyWorkScheduleSection != 0L) {
                dirtyFlags = dirtyFlags or (if (deliveryScheduleNotNull) 17592186044416L else 8796093022208L)
            }
        } else {
            deliveryScheduleNotNull = false
        }
        // When a phone is present, hasFacebook is recomputed and the Instagram step is chosen the
        // same way as on the contacts path above.
        if ((dirtyFlags and 0x400L) != 0L) {
            hasFacebook = !TextUtils.isEmpty(facebook)
            if ((dirtyFlags and 0x10000400L) != 0L) {
                if (hasFacebook) {
                    dirtyFlags = dirtyFlags or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L
                }
            }
        }
        var template: Template?
        var notRetail: Boolean
        var templateName: String?
        if ((dirtyFlags and 0x10000000000000L) != 0L) {
            val retailName = Template.RETAIL.name
            if (configurator != null) {
                template = configurator.template
            } else {
                template = null
            }
            if (template != null) {
                templateName = template.name
            } else {
                templateName = null
            }
            notRetail = templateName !== retailName
        } else {
            templateName = null
            template = null
            notRetail = false
        }
        // Rechecks the photos list when both description text and photos exist. Otherwise the
        // earlier hasPhotos value is reused.
        if ((dirtyFlags2 and 0x1000000L) != 0L) {
            hasPhotos = !(if (photos != null) photos.isEmpty() else photosEmpty)
        }
        val dirtyPhotos = dirtyFlags and 7L
        val deliveryScheduleVisibility: Int
        val photosDividerVisibility: Int
        // Zones that failed the emptiness rule clear deliveryZonesNotNull. hasPhotos now means
        // description text plus a non-empty photos list, and it decides the photos divider.
        if (dirtyPhotos != 0L) {
            if (!hasDeliveryZones) {
                deliveryZonesNotNull = false
            }
            // The delivery schedule layout needs the schedule to be shown and the template check
            // to pass. If the template bit was never set, notRetail stayed false and the layout
            // hides.
            val deliveryScheduleVisible = if (deliveryScheduleShown) notRetail else false
            if (!descriptionAndPhotos) {
                hasPhotos = false
            }
            if (dirtyPhotos != 0L) {
                // Zones that pass enable the read of permissions.delivery.
                if (deliveryZonesNotNull) {
                    dirtyFlags = dirtyFlags or 0x40000L
                } else {
                    dirtyFlags = dirtyFlags or 0x20000L
                }
            }
            if ((dirtyFlags and 7L) != 0L) {
                dirtyFlags = dirtyFlags or (if (deliveryScheduleVisible) 72057594037927936L else 36028797018963968L)
            }
            if ((dirtyFlags and 7L) != 0L) {
                dirtyFlags = dirtyFlags or (if (!hasPhotos) 2048L else 4096L)
            }
            deliveryScheduleVisibility = if (deliveryScheduleVisible) View.VISIBLE else View.GONE
            photosDividerVisibility = if (hasPhotos) View.VISIBLE else View.GONE
        } else {
            deliveryScheduleVisibility = View.VISIBLE
            photosDividerVisibility = View.VISIBLE
            deliveryZonesNotNull = false
        }
        var deliveryEnabled: Boolean
        // permissions.delivery is read only after the zones passed; a null value unboxes to false.
        if ((dirtyFlags and 0x40000L) != 0L) {
            val deliveryFlag: Boolean?
            if (permissions != null) {
                deliveryFlag = permissions.delivery
            } else {
                deliveryFlag = null
            }
            deliveryEnabled = ViewDataBinding.safeUnbox(deliveryFlag)
        } else {
            deliveryEnabled = false
        }
        // Enabled when both work schedule text and a non-null schedules list exist.
        // hasDeliverySchedule becomes true only if that list has entries.
        if ((dirtyFlags and 0x100000000000L) != 0L) {
            hasDeliverySchedule = !(if (deliverySchedule != null) deliverySchedule.isEmpty() else deliveryScheduleEmpty)
        }
        // No Facebook link, so Instagram is checked. The shop and contacts are read from the view
        // model again, and the LiveData is registered again as local field 0.
        if ((dirtyFlags and 0x80L) != 0L) {
            if (vm != null) {
                shopData = vm.shop
            }
            updateLiveDataRegistration(0, shopData)
            if (shopData != null) {
                shop = shopData.value
            }
            if (shop != null) {
                contacts = shop.contacts
            }
            if (contacts != null) {
                instagram = contacts.instagram
            }
            hasInstagram = !TextUtils.isEmpty(instagram)
        }
        // From here, hasInstagram means Facebook or Instagram is non-empty. Example: facebook ""
        // and instagram "x" gives false, then true. With neither, 0x20000000 is set, so TikTok is
        // checked next. Without contacts or a phone the mask is zero and the flag is false.
        val dirtySocial = dirtyFlags and 0x10000400L
        if (dirtySocial != 0L) {
            if (hasFacebook) {
                hasInstagram = true
            }
            if (dirtySocial != 0L) {
                if (hasInstagram) {
                    dirtyFlags = dirtyFlags or 0x40000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x20000000L
                }
            }
        } else {
            hasInstagram = false
        }
        val dirtyDelivery = dirtyFlags and 7L
        // Delivery is enabled only when delivery zones are non-null and non-empty and
        // permissions.delivery is true. Ordering then also requires delivery (see below).
        if (dirtyDelivery != 0L) {
            if (!deliveryZonesNotNull) {
                deliveryEnabled = false
            }
            // hasDeliverySchedule now also requires work schedule text, through the combined
            // deliveryScheduleNotNull.
            if (!deliveryScheduleNotNull) {
                hasDeliverySchedule = false
            }
            if (dirtyDelivery != 0L) {
                // Enabled delivery sets the bit that allows the preOrderEnabled read.
                dirtyFlags = dirtyFlags or (if (deliveryEnabled) 67108864L else 33554432L)
            }
            if ((dirtyFlags and 7L) != 0L) {
                if (hasDeliverySchedule) {
                    dirtyFlags2 = dirtyFlags2 or 0x400L
                } else {
                    dirtyFlags2 = dirtyFlags2 or 0x200L
                }
            }
        } else {
            deliveryEnabled = false
            hasDeliverySchedule = false
        }
        var orderingEnabled: Boolean
        // preOrderEnabled is read only when delivery is enabled; a null value unboxes to false.
        if ((dirtyFlags and 0x4000000L) != 0L) {
            orderingEnabled = ViewDataBinding.safeUnbox(if (permissions != null) permissions.preOrderEnabled else null)
        } else {
            orderingEnabled = false
        }
        // Enabled by hasDeliverySchedule, this is the template check the schedule divider needs.
        // It reuses template and templateName if the delivery schedule check already filled them.
        if ((dirtyFlags2 and 0x400L) != 0L) {
            val retailName = Template.RETAIL.name
            if (configurator != null) {
                template = configurator.template
            }
            if (template != null) {
                templateName = template.name
            }
            notRetail = templateName !== retailName
        }
        // Neither Facebook nor Instagram is present, so TikTok is checked, reading the shop and
        // contacts again as above.
        if ((dirtyFlags and 0x20000000L) != 0L) {
            if (vm != null) {
                shopData = vm.shop
            }
            updateLiveDataRegistration(0, shopData)
            shop = if (shopData != null) shopData.value else shop
            if (shop != null) {
                contacts = shop.contacts
            }
            if (contacts != null) {
                tiktok = contacts.tiktok
            }
            hasTiktok = !TextUtils.isEmpty(tiktok)
        }
        val dirtyDeliveryDivider = dirtyFlags and 7L
        val scheduleDividerVisibility: Int
        if (dirtyDeliveryDivider != 0L) {
            // orderingEnabled drops to false when delivery is off. The schedule divider needs
            // non-empty work schedule text, a non-empty schedules list and the template check. An
            // empty schedules list hides the divider.
            if (!deliveryEnabled) {
                orderingEnabled = false
            }
            val scheduleDividerShown = if (hasDeliverySchedule) notRetail else false
            if (dirtyDeliveryDivider != 0L) {
                // Enabled ordering sets the bit for the template check that decides the delivery
                // layout.
                dirtyFlags = dirtyFlags or (if (orderingEnabled) 1099511627776L else 549755813888L)
            }
            if ((dirtyFlags and 7L) != 0L) {
                dirtyFlags = dirtyFlags or (if (scheduleDividerShown) 1048576L else 524288L)
            }
            scheduleDividerVisibility = if (!scheduleDividerShown) View.GONE else View.VISIBLE
        } else {
            orderingEnabled = false
            scheduleDividerVisibility = View.VISIBLE
        }
        // hasTiktok now means any of the three links is non-empty, overwriting the TikTok-only
        // value. tiktokShown was already taken from the earlier value, so the TikTok icon still
        // depends only on its own handle.
        if ((dirtyFlags and 0x10000400L) != 0L) {
            if (hasInstagram) {
                hasTiktok = true
            }
        } else {
            hasTiktok = false
        }
        val dirtySocialSection = dirtyFlags and 7L
        val socialDividerVisibility: Int
        val socialLinksVisibility: Int
        if (dirtySocialSection != 0L) {
            // The divider between phone and links shows only when there is a phone and at least
            // one link. The links row shows when any link exists and contacts are non-null.
            val phoneAndSocial = if (hasPhone) hasTiktok else false
            if (!contactsNotNull) {
                hasTiktok = false
            }
            if (dirtySocialSection != 0L) {
                dirtyFlags = dirtyFlags or (if (hasTiktok) 274877906944L else 137438953472L)
            }
            socialDividerVisibility = if (phoneAndSocial) View.VISIBLE else View.GONE
            socialLinksVisibility = if (hasTiktok) View.VISIBLE else View.GONE
        } else {
            socialLinksVisibility = View.VISIBLE
            socialDividerVisibility = View.VISIBLE
        }
        // Enabled by orderingEnabled. It finishes notRetail for the delivery layout and falls back
        // to templateName when template is null.
        if ((dirtyFlags and 0x10000000000L) != 0L) {
            val retailName = Template.RETAIL.name
            if (configurator != null) {
                template = configurator.template
            }
            notRetail = (if (template != null) template.name else templateName) !== retailName
        }
        val dirtyDeliveryCard = dirtyFlags and 7L
        val deliveryLayoutVisibility: Int
        if (dirtyDeliveryCard != 0L) {
            // The delivery layout shows only when ordering is enabled and the template check
            // passes. notRetail keeps that combined meaning for the delivery divider.
            if (!orderingEnabled) {
                notRetail = false
            }
            if (dirtyDeliveryCard != 0L) {
                if (notRetail) {
                    dirtyFlags = dirtyFlags or 0x4000L or 288230376151711744L
                } else {
                    dirtyFlags = dirtyFlags or 0x2000L or 144115188075855872L
                }
            }
            deliveryLayoutVisibility = if (notRetail) View.VISIBLE else View.GONE
        } else {
            deliveryLayoutVisibility = View.VISIBLE
            notRetail = false
        }
        // When notRetail is combined with ordering, permissions.takeaway is read again. Otherwise
        // the value from the non-null-permissions step is reused.
        val takeawayAvailable = if ((dirtyFlags and 0x400000000000000L) != 0L) {
            ViewDataBinding.safeUnbox(if (permissions != null) permissions.takeaway else takeaway)
        } else {
            takeawayEnabled
        }
        val bindViews = 7L and dirtyFlags
        // The delivery divider shows when the delivery layout shows and takeaway is allowed.
        // Example: ordering on, template check passing and takeaway true give VISIBLE; a null
        // takeaway unboxes to false and gives GONE. The bindViews == 0 case only fills the value,
        // because it is applied only when bindViews is non-zero.
        val deliveryDividerVisibility = if (bindViews == 0L || (if (notRetail) takeawayAvailable else false)) View.VISIBLE else View.GONE
        // Applies every shop-derived value for bits 1, 2 or 4. All of these views are set in this
        // one block, so no section keeps output from the previous shop.
        if (bindViews != 0L) {
            AttrsShop.setPreOrderDeliveryPrices(deliveryList, shop)
            cashbackCard.visibility = cashbackVisibility
            shoppingRewardCard.visibility = shoppingRewardVisibility
            receiptRewardCard.visibility = receiptRewardVisibility
            deliveryDivider.visibility = deliveryDividerVisibility
            takeawayLayout.visibility = takeawayVisibility
            shopPhoneLayout.visibility = phoneVisibility
            shopPhoneNumber.text = phone
            // Runs after the text is set because Linkify scans the view's current text. Matched
            // phone numbers become tel: links, using the platform's phone match and transform
            // filters.
            Linkify.addLinks(shopPhoneNumber, Patterns.PHONE, "tel:", Linkify.sPhoneNumberMatchFilter,
                Linkify.sPhoneNumberTransformFilter)
            socialLinksDivider.visibility = socialDividerVisibility
            socialLinksLayout.visibility = socialLinksVisibility
            workScheduleLayout.visibility = workScheduleVisibility
            tiktokLink.visibility = tiktokVisibility
            AttrsView.setLink(tiktokLink, tiktok)
            instagramLink.visibility = instagramVisibility
            AttrsView.setLink(instagramLink, instagram)
            facebookLink.visibility = facebookVisibility
            AttrsView.setLink(facebookLink, facebook)
            descriptionLayout.visibility = descriptionVisibility
            TextViewBindingAdapter.setText(descriptionText, description)
            photosDivider.visibility = photosDividerVisibility
            photosLayout.visibility = photosVisibility
            TextViewBindingAdapter.setText(workScheduleText, workSchedule)
            scheduleDivider.visibility = scheduleDividerVisibility
            deliveryScheduleLayout.visibility = deliveryScheduleVisibility
            deliveryLayout.visibility = deliveryLayoutVisibility
            AttrsShop.setPhotos(photosList, photos)
            // The delivery schedule list also receives the configurator, which is null whenever
            // the view model is.
            AttrsShop.setPreOrderWorkSchedule(deliveryScheduleList, deliverySchedule, configurator)
        }
        // Bit 4 only, from invalidateAll: setup that does not depend on data, run on the first
        // pass and again after each invalidateAll. Example: a shop update sets bit 1, 4 and 1
        // gives 0, so this block is skipped.
        if ((4L and dirtyFlags) != 0L) {
            deliveryList.setHasFixedSize(true)
            // Delivery list spacing comes from three dimension resources, read for the start,
            // between items and the end.
            val spaceStart = deliveryList.resources.getDimension(R.dimen.unit_dp_0)
            val spaceBetween = deliveryList.resources.getDimension(R.dimen.unit_dp_4)
            val spaceEnd = deliveryList.resources.getDimension(R.dimen.unit_dp_0)
            AttrsRecyclerView.setItemDecoration(deliveryList,
                ItemDecorators.linearSpaceDecoration(spaceStart, spaceBetween, spaceEnd))
            AttrsRecyclerView.setUp(deliveryList)
            // Each section title gets a drawable sized by the same dimension for width and height.
            // The final argument is passed to setDrawable as is.
            setDrawable(deliveryTitle,
                AppCompatResources.getDrawable(deliveryTitle.context, R.drawable.ic_order_delivery),
                deliveryTitle.resources.getDimension(R.dimen.unit_dp_16),
                deliveryTitle.resources.getDimension(R.dimen.unit_dp_16), 1)
            setDrawable(takeawayTitle,
                AppCompatResources.getDrawable(takeawayTitle.context, R.drawable.ic_takeaway),
                takeawayTitle.resources.getDimension(R.dimen.unit_dp_16),
                takeawayTitle.resources.getDimension(R.dimen.unit_dp_16), 1)
            setDrawable(aboutTitle,
                AppCompatResources.getDrawable(aboutTitle.context, R.drawable.ic_info),
                aboutTitle.resources.getDimension(R.dimen.unit_dp_16),
                aboutTitle.resources.getDimension(R.dimen.unit_dp_16), 1)
            setDrawable(deliveryScheduleTitle,
                AppCompatResources.getDrawable(deliveryScheduleTitle.context, R.drawable.ic_order_delivery),
                deliveryScheduleTitle.resources.getDimension(R.dimen.unit_dp_16),
                deliveryScheduleTitle.resources.getDimension(R.dimen.unit_dp_16), 1)
            // Photos get a grid: a grid decoration built from three dimensions, then a vertical
            // grid layout manager, then setUp.
            photosList.setHasFixedSize(true)
            val gridEdge = photosList.resources.getDimension(R.dimen.unit_dp_0)
            val gridHorizontal = photosList.resources.getDimension(R.dimen.unit_dp_12)
            val gridVertical = photosList.resources.getDimension(R.dimen.unit_dp_8)
            AttrsRecyclerView.setItemDecoration(photosList,
                ItemDecorators.gridDecoration(gridEdge, gridHorizontal, gridVertical))
            AttrsRecyclerView.setLayoutManager(photosList, LayoutManagers.verticalGridLayout())
            AttrsRecyclerView.setUp(photosList)
        }
        // Tab visibilities are applied under the same 6 mask used to compute them, so they change
        // only with bits 2 or 4.
        if ((dirtyFlags and 6L) != 0L) {
            scheduleCard.visibility = scheduleTabVisibility
            contactsCard.visibility = contactsTabVisibility
            aboutCard.visibility = aboutTabVisibility
            rewardsLayout.visibility = rewardsTabVisibility
            deliveryCard.visibility = deliveryTabVisibility
        }
    }

    companion object
    {

        // Views found by id rather than by binding tag. Each value is that view's slot in the
        // 40-slot os array, 34 to 39; slots 0 to 33 hold the views this class and its superclass
        // use.
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.shopping_reward_image, 34)
            sViewsWithIds.put(R.id.info_reward_, 35)
            sViewsWithIds.put(R.id.shopping_cashback_image, 36)
            sViewsWithIds.put(R.id.info_cashback, 37)
            sViewsWithIds.put(R.id.shopping_reward_receipt_image, 38)
            sViewsWithIds.put(R.id.reward, 39)
        }
    }
}
