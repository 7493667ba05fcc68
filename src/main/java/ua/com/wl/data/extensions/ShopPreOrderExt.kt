/*
 * Derives, from a shop's permissions, which pre-order delivery types and payment methods it
 * offers. getAvailableDeliveryTypes and getDeliveryTypeOptions apply the same delivery flags. The
 * latter adds localized names and the position of the shop's saved delivery type.
 * getPaymentMethods takes a chosen type and reads that type's payment flags. Lists keep a fixed
 * order: DELIVERY, TAKEAWAY, IN_PLACE, and CASH, CARD, ONLINE.
 */
package ua.com.wl.data.extensions

import android.content.Context
import io.uployal.mashket.R
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod
import ua.com.wl.dlp.data.db.entities.shop.Shop

fun getAvailableDeliveryTypes(shop: Shop?): List<PreOrderDeliveryType> {
    val permissions = shop?.permissions ?: return emptyList()
    // Only an explicit false turns pre-ordering off; a null value leaves it on and lets the
    // per-type flags decide.
    if (permissions.preOrderEnabled == false) return emptyList()

    buildList {
        if (permissions.delivery == true) add(PreOrderDeliveryType.DELIVERY)
        if (permissions.takeaway == true) add(PreOrderDeliveryType.TAKEAWAY)
        if (permissions.inPlace == true) add(PreOrderDeliveryType.IN_PLACE)
    }.let { return it }
}

fun getDeliveryTypeOptions(
    context: Context,
    shop: Shop,
): Pair<Int, List<DeliveryTypeWrapper>> {
    val permissions = shop.permissions ?: return Pair(-1, emptyList())
    if (permissions.preOrderEnabled == false) return Pair(-1, emptyList())

    val deliveryOptions = buildList {
        if (permissions.delivery == true) add(
            DeliveryTypeWrapper(
                localizedName = context.getString(R.string.DELIVERY),
                type = PreOrderDeliveryType.DELIVERY,
            )
        )
        if (permissions.takeaway == true) add(
            DeliveryTypeWrapper(
                localizedName = context.getString(R.string.TAKEAWAY),
                type = PreOrderDeliveryType.TAKEAWAY,
            )
        )
        if (permissions.inPlace == true) add(
            DeliveryTypeWrapper(
                localizedName = context.getString(R.string.IN_PLACE),
                type = PreOrderDeliveryType.IN_PLACE,
            )
        )
    }

    // This is -1 when the saved type is null or not among the offered options, for example a saved
    // TAKEAWAY when only DELIVERY is allowed.
    val selectedPosition = deliveryOptions
        .indexOfFirst { it.type == shop.preOrderParams?.deliveryType }

    return Pair(selectedPosition, deliveryOptions)
}

fun getPaymentMethods(
    shop: Shop,
    type: PreOrderDeliveryType?,
): List<PreOrderPaymentMethod> {
    val permissions = shop.permissions ?: return emptyList()

    // Without payment options the result is cash only, whatever the delivery type, even a null
    // one, because this return comes before the type is checked.
    val paymentOptions = permissions.paymentOptions ?: return listOf(PreOrderPaymentMethod.CASH)
    val onlinePaymentActive = permissions.onlinePaymentEnabled

    val option = when (type) {
        PreOrderDeliveryType.DELIVERY -> paymentOptions.delivery
        PreOrderDeliveryType.TAKEAWAY -> paymentOptions.takeaway
        PreOrderDeliveryType.IN_PLACE -> paymentOptions.inPlace
        else -> return emptyList()
    }

    return buildList {
        option ?: return@buildList
        if (option.cash == true) add(PreOrderPaymentMethod.CASH)
        if (option.card == true) add(PreOrderPaymentMethod.CARD)
        // ONLINE also needs the shop-wide switch to be exactly true, so online = true with
        // onlinePaymentEnabled null leaves ONLINE out.
        if (option.online == true && true == onlinePaymentActive) add(PreOrderPaymentMethod.ONLINE)
    }
}
