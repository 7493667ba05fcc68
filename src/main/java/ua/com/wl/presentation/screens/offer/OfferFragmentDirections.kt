/*
 * Describes navigation from the offer screen to a promotion: the action id R.id.promotion plus a
 * Bundle with the promotion id, the shop id and two flags.
 */
package ua.com.wl.presentation.screens.offer

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.mashket.R

class OfferFragmentDirections private constructor() {
  data class Promotion(
    val promotionId: Int,
    val shopId: Int,
    val isCartEnabled: Boolean,
    val isPreOrderAllowed: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.promotion

    /**
     * Builds a fresh Bundle on each read of this property.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("promotion_id", this.promotionId)
      result.putInt("shop_id", this.shopId)
      result.putBoolean("is_cart_enabled", this.isCartEnabled)
      result.putBoolean("is_pre_order_allowed", this.isPreOrderAllowed)
      return result
    }
  }

  companion object {
  }
}
