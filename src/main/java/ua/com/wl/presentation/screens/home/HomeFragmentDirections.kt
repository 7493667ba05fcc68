/*
 * Builds the NavDirections the home screen hands to its NavController. Each factory pairs an
 * action id with a Bundle of the keys the target screen reads. The news archive action carries no
 * arguments.
 */
package ua.com.wl.presentation.screens.home

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.uployal.mashket.R

/**
 * Navigation actions out of the home screen.
 */
class HomeFragmentDirections private constructor() {
    /**
     * Pairs an action id with its argument Bundle. The private constructor of the outer class
     * leaves the companion factories as the only way to get one.
     */
    private data class Action(override val actionId: Int, override val arguments: android.os.Bundle) : NavDirections

    companion object {
        fun actionHomeToNewsArchive(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_news_archive)

        /**
         * businessId travels under the key shop_id.
         */
        fun actionHomeToPromotion(promoId: Int, businessId: Int): NavDirections =
            Action(R.id.action_home_to_promotion, bundleOf("promotion_id" to promoId, "shop_id" to businessId))

        fun actionHomeToPromotions(promotionType: String): NavDirections =
            Action(R.id.action_home_to_promotions, bundleOf("promotion_type" to promotionType))

        fun actionHomeToCoupon(couponId: Int): NavDirections =
            Action(R.id.action_home_to_coupon, bundleOf("coupon_id" to couponId))
    }
}
