/*
 * Describes navigation from the novelty offers list to an offer, packing the offer id, the shop id
 * and two flags under the keys OfferFragmentArgs reads.
 */
package ua.com.wl.presentation.screens.offers.novelty

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.mashket.R

class NoveltyOffersFragmentDirections private constructor() {
  data class Offer(
    val offerId: Int,
    val shopId: Int,
    val isCartEnabled: Boolean = true,
    val isPreOrderAllowed: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.offer

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("offer_id", this.offerId)
      result.putInt("shop_id", this.shopId)
      result.putBoolean("is_cart_enabled", this.isCartEnabled)
      result.putBoolean("is_pre_order_allowed", this.isPreOrderAllowed)
      return result
    }
  }

  companion object {
  }
}
