/*
 * Renders a rounded card that summarises an order: the cart sum, an optional delivery price, the
 * total and a submit button. Each amount comes from LiveData on the view model, observed as
 * Compose state, so the card recomposes whenever one of them emits. The button's enabled flag is
 * derived from the shop's pre-order parameters and permissions on every recomposition. A click
 * sends the SUBMIT event back to the same view model.
 */
package ua.com.wl.presentation.screens.cart.ordering.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.uployal.mashket.R
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod
import ua.com.wl.presentation.compose.compose_view.UnelevatedButton
import ua.com.wl.presentation.compose.primaryMediumTextStyle
import ua.com.wl.presentation.compose.primaryRegularTextStyle
import ua.com.wl.presentation.compose.primaryXLargeTextStyle
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM
import ua.com.wl.presentation.screens.cart.ordering.OrderingUiEvent

@Composable
fun OrderTotalPriceBlock(viewModel: OrderingFragmentVM) {
    // observeAsState has no initial value here, so each of these four values is null until its
    // LiveData emits.
    val shop by viewModel.shop.observeAsState()
    val cart by viewModel.cart.observeAsState()
    val deliveryPrice by viewModel.deliveryPrice.observeAsState()
    val totalPrice by viewModel.totalPrice.observeAsState()

    // Padding is applied before background, so the coloured card is inset 16dp from the screen
    // sides rather than filling them.
    Column(
        Modifier
            .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 16.dp)
            .background(colorResource(R.color.color_background_card_secondary), RoundedCornerShape(10.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each row sets a left label beside a value given weight(1f), so the value takes the
        // remaining width and is right-aligned.
        Row(
            Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.ORDER_SUM),
                textAlign = TextAlign.Start,
                style = primaryRegularTextStyle(),
            )
            // "%.2f" always prints two decimals (12.5 becomes "12.50") in the default locale, so
            // the separator may be a comma; the result is inserted into the currency_symbols
            // string.
            Text(
                text = stringResource(id = R.string.currency_symbols, String.format("%.2f", cart?.price)),
                modifier = Modifier.weight(1f),
                style = primaryMediumTextStyle(weight = FontWeight.Medium),
                textAlign = TextAlign.End,
            )
        }

        // The delivery row is hidden while the delivery price is unknown or negative
        if ((deliveryPrice ?: -1f) > -1f) {
            // For example, null maps to -1 and is hidden, 0 is shown as "0.00" and 3.5 is shown as
            // "3.50".
            Row(
                Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.DELIVERY_SUM),
                    textAlign = TextAlign.Start,
                    style = primaryRegularTextStyle(),
                )
                Text(
                    text = stringResource(
                        id = R.string.currency_symbols,
                        String.format("%.2f", deliveryPrice ?: 0f)
                    ),
                    modifier = Modifier.weight(1f),
                    style = primaryMediumTextStyle(weight = FontWeight.Medium),
                    textAlign = TextAlign.End,
                )
            }
        }

        // The total uses the larger XLarge style so it stands out from the two rows above.
        Row(
            Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.TOTAL),
                textAlign = TextAlign.Start,
                style = primaryRegularTextStyle(),
            )
            // The total is read as the view model supplies it; it is not summed here from the cart
            // and delivery values.
            Text(
                text = stringResource(id = R.string.currency_symbols, String.format("%.2f", totalPrice)),
                modifier = Modifier.weight(1f),
                style = primaryXLargeTextStyle(weight = FontWeight.Medium),
                textAlign = TextAlign.End,
            )
        }
        UnelevatedButton(
            Modifier.padding(16.dp),
            text = stringResource(id = R.string.ORDER_ACTION),
            // The order can be placed only when the filled-in pre-order data is complete
            // and the shop allows the chosen delivery type and payment method
            enabled = run {
                // Without a loaded shop or its pre-order parameters, the button stays disabled.
                val currentShop = shop ?: return@run false
                val params = currentShop.preOrderParams ?: return@run false
                // A missing comment counts as length 0, so only a comment longer than 255
                // characters blocks the order.
                if ((params.comment?.length ?: 0) > 255) return@run false
                val deliveryType = params.deliveryType
                val permissions = currentShop.permissions
                // Permission flags are compared with false, so missing permissions or a null flag
                // count as allowed. Takeaway also needs a time, and delivery needs a street and
                // house number. A null or any other delivery type disables the button.
                when (deliveryType) {
                    PreOrderDeliveryType.IN_PLACE ->
                        if (permissions?.inPlace == false) return@run false
                    PreOrderDeliveryType.TAKEAWAY ->
                        if (permissions?.takeaway == false || params.time.isNullOrEmpty()) return@run false
                    PreOrderDeliveryType.DELIVERY ->
                        if (permissions?.delivery == false ||
                            params.streetName.isNullOrEmpty() ||
                            params.houseNumber.isNullOrEmpty()
                        ) return@run false
                    else -> return@run false
                }
                // The customer's name and phone are required for takeaway and delivery but not for
                // in-place orders.
                if (deliveryType != PreOrderDeliveryType.IN_PLACE &&
                    (params.customerName.isNullOrEmpty() || params.customerPhone.isNullOrEmpty())
                ) return@run false
                val paymentOptions = permissions?.paymentOptions
                // The payment option set is chosen to match the delivery type, so the same payment
                // method can be allowed for one type and refused for another.
                val option = when (deliveryType) {
                    PreOrderDeliveryType.IN_PLACE -> paymentOptions?.inPlace
                    PreOrderDeliveryType.TAKEAWAY -> paymentOptions?.takeaway
                    PreOrderDeliveryType.DELIVERY -> paymentOptions?.delivery
                    else -> null
                }
                // Only an explicit false refuses a method, so a missing option set still allows
                // it. For example, CARD with option.card == false disables the button. A null or
                // unknown payment method disables it too.
                when (params.paymentMethod) {
                    PreOrderPaymentMethod.CASH -> option?.cash != false
                    PreOrderPaymentMethod.CARD -> option?.card != false
                    PreOrderPaymentMethod.ONLINE -> option?.online != false
                    else -> false
                }
            },
            onClick = { viewModel.handle(OrderingUiEvent.SUBMIT) }
        )
    }
}
