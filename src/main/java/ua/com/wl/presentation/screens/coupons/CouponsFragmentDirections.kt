/*
 * Builds the navigation action from the coupons list to one coupon, putting that coupon's id into
 * the argument Bundle under the key coupon_id.
 */
package ua.com.wl.presentation.screens.coupons

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.mashket.R

class CouponsFragmentDirections private constructor() {
    data class Coupon(
        val couponId: Int
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.coupon

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("coupon_id", this@Coupon.couponId)
            }
    }

    companion object
}
