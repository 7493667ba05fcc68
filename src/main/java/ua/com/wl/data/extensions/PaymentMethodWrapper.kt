/*
 * Pairs a pre-order payment method with the name to show for it in lists.
 */
package ua.com.wl.data.extensions

import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod

data class PaymentMethodWrapper(
    val localizedName: String,
    val preOrderPaymentMethod: PreOrderPaymentMethod,
)
