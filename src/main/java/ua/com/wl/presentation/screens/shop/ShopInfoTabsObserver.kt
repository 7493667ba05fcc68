/*
 * Turns an observed Shop into a list of info tab titles and wires it into the fragment's pager and
 * tab strip, ignoring a null shop. Each title is added only when the shop's permissions, contacts,
 * schedule, description or photos justify it, and the order of the checks becomes the tab order.
 * The same list feeds ShopRubricsAdapter, which makes one page per title, and RubricTabStrategy,
 * so page and tab positions line up. It reads navArgs, viewModel, binding and rubricsAdapter from
 * ShopFragment, and requireContext throws unless the fragment is attached.
 */
package ua.com.wl.presentation.screens.shop

import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import io.uployal.mashket.R
import ua.com.wl.dlp.data.db.entities.shop.Shop

internal class ShopInfoTabsObserver(
    private val shopFragment: ShopFragment,
) : (Shop?) -> Unit {
    override fun invoke(shop: Shop?) {
        if (shop == null) return
        with(shopFragment) {
            val args = navArgs
            val configurator = viewModel?.configurator
            val context = requireContext()
            val rubrics = mutableListOf<String>()

            val hasSchedule = !shop.permissions?.schedules.isNullOrEmpty()
            val hasDelivery = !shop.permissions?.deliveryZones.isNullOrEmpty()
            val isDeliveriesActive = shop.permissions?.delivery == true
            val isPickupActive = shop.permissions?.takeaway == true
            val isCourierActive = shop.permissions?.delivery == true
            // When viewModel or its configurator is null, this is true, so the retail-only
            // exclusions below do not apply.
            val isNotRetail = configurator?.template?.name != "RETAIL"
            val isShopPass = shop.permissions != null
            val isLoyaltyActive = shop.permissions?.shoppingReward == true
            val isCouponsActive = shop.permissions?.receiptReward == true
            val isBonusesActive = shop.permissions?.cashback == true
            // True only when contacts exist and at least one of phone, email or address is not
            // blank.
            val hasContacts = shop.contacts?.run { !phone.isNullOrBlank() || !email.isNullOrBlank() || !address.isNullOrBlank() } == true
            val hasSite = !shop.contacts?.website.isNullOrBlank()
            val isShopScheduleNotEmpty = shop.workSchedule?.isNotEmpty() == true

            // A shop's own work schedule shows the tab even for retail; permission schedules need
            // a non-retail template.
            if (isShopScheduleNotEmpty || (hasSchedule && isNotRetail)) {
                rubrics.add(context.getString(R.string.SCHEDULE))
            }
            if (isShopPass && hasDelivery && isDeliveriesActive && (isPickupActive || isCourierActive) && isNotRetail) {
                rubrics.add(context.getString(R.string.DELIVERY))
            }
            if (isLoyaltyActive || isCouponsActive || isBonusesActive) {
                rubrics.add(context.getString(R.string.REWARDS))
            }
            if (hasContacts || hasSite) {
                rubrics.add(context.getString(R.string.CONTACTS))
            }
            if (!shop.description.isNullOrBlank() || !shop.photos.isNullOrEmpty()) {
                rubrics.add(context.getString(R.string.ABOUT_US))
            }

            binding?.let { b ->
                with(b.infoViewPager) {
                    // With no titles the pager is hidden, yet it still gets an adapter with zero
                    // pages.
                    visibility = if (rubrics.isNotEmpty()) View.VISIBLE else View.GONE
                    offscreenPageLimit = 1
                    adapter =
                        ShopRubricsAdapter(
                            args.shopId,
                            rubrics,
                            shopFragment,
                        )
                }
                val tabLayoutMediator =
                    TabLayoutMediator(
                        b.tabLayout,
                        b.infoViewPager,
                        RubricTabStrategy(rubrics),
                    )
                tabLayoutMediator.attach()
                // Jumps to the first page without animation, so each new shop starts on its first
                // tab.
                b.infoViewPager.setCurrentItem(0, false)
            }
            // This runs even when binding is null, since it uses the fragment's separate
            // rubricsAdapter.
            shop.rubrics?.let {
                rubricsAdapter.updateRubrics(it, false)
            }
        }
    }
}
