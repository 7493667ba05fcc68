/*
 * Describes the move from the promotion screen to an offer. Offer packs its ids and flags into a
 * fresh Bundle on every read of arguments, and it is navigated by actionId R.id.offer.
 */
package ua.com.wl.presentation.screens.promotion

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.mashket.R

class PromotionFragmentDirections private constructor() {
  data class Offer(
    val offerId: Int,
    val shopId: Int,
    val isCartEnabled: Boolean,
    val isPreOrderAllowed: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.offer

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys are plain literals, so they must match the names the receiving screen reads.
        result.putInt("offer_id", this.offerId)
        result.putInt("shop_id", this.shopId)
        result.putBoolean("is_cart_enabled", this.isCartEnabled)
        result.putBoolean("is_pre_order_allowed", this.isPreOrderAllowed)
        return result
      }
  }

  companion object
}
