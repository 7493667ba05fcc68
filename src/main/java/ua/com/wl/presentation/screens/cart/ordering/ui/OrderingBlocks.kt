/*
 * Compose pieces of the checkout form. Each text field is controlled by the caller: it shows the
 * value passed in, and every edit calls changed, so the caller can store the new text, then
 * callback, which passes it on to the view model. Which fields appear depends on the shop's
 * pre-order params: the delivery type chooses between a table number, the six address fields or
 * none, and only a cash payment shows the banknote field. Tapping a choice row only calls the
 * host's handler; picking the value is left to the caller.
 */
package ua.com.wl.presentation.screens.cart.ordering.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.uployal.mashket.R
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.presentation.compose.greySmallTextStyle
import ua.com.wl.presentation.compose.onClick
import ua.com.wl.presentation.compose.primaryRegularTextStyle
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM

/** A row that names a choice and shows the current one; a tap opens the host's selector. */
@Composable
private fun ChoiceRow(title: String, value: String, onClick: () -> Unit) {
    // The whole padded row is the tap target; the value text takes the remaining width and is
    // right-aligned after the title.
    Row(Modifier.fillMaxWidth().padding(16.dp).onClick { onClick() }) {
        Text(text = title, style = primaryRegularTextStyle())
        Text(text = value, modifier = Modifier.weight(1f), style = greySmallTextStyle(), textAlign = TextAlign.End)
    }
}

/** A form field: each edit updates the shown text and goes on to the view model. */
@Composable
private fun Field(label: Int, value: String, changed: (String) -> Unit, callback: (String) -> Unit) {
    // changed runs before callback on each keystroke; if changed does not lead to a new value
    // being passed in, the field keeps showing the old text.
    OutlinedTextField(
        value = value,
        onValueChange = { changed(it); callback(it) },
        label = { Text(stringResource(label)) },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
    )
}

@Composable
fun DeliveryTypeBlock(
    shop: Shop?,
    deliveryTypeDrawable: Painter?,
    tableNumber: String, tableNumberChanged: (String) -> Unit, tableNumberCallback: (String) -> Unit,
    streetName: String, streetNameChanged: (String) -> Unit, streetNameCallback: (String) -> Unit,
    houseNumber: String, houseNumberChanged: (String) -> Unit, houseNumberCallback: (String) -> Unit,
    officeNumber: String, officeNumberChanged: (String) -> Unit, officeNumberCallback: (String) -> Unit,
    houseEntrance: String, houseEntranceChanged: (String) -> Unit, houseEntranceCallback: (String) -> Unit,
    floorNumber: String, floorNumberChanged: (String) -> Unit, floorNumberCallback: (String) -> Unit,
    intercomCode: String, intercomCodeChanged: (String) -> Unit, intercomCodeCallback: (String) -> Unit,
    onDeliveryTypeClicked: () -> Unit,
) {
    // Read from the shop passed in, so the block changes only when the caller passes a shop with
    // new params; a null shop or type shows an empty choice and no fields.
    val type = shop?.preOrderParams?.deliveryType
    Column {
        ChoiceRow(stringResource(R.string.DELIVERY_TYPE), type?.let { stringResource(it.titleRes()) }.orEmpty(), onDeliveryTypeClicked)
        // Any other type, or none yet, shows no extra fields.
        when (type) {
            PreOrderDeliveryType.IN_PLACE -> Field(R.string.TABLE_NUMBER, tableNumber, tableNumberChanged, tableNumberCallback)
            PreOrderDeliveryType.DELIVERY -> {
                Field(R.string.STREET_NAME, streetName, streetNameChanged, streetNameCallback)
                Field(R.string.HOUSE_NUMBER, houseNumber, houseNumberChanged, houseNumberCallback)
                Field(R.string.OFFICE_NUMBER, officeNumber, officeNumberChanged, officeNumberCallback)
                Field(R.string.HOUSE_ENTRANCE, houseEntrance, houseEntranceChanged, houseEntranceCallback)
                Field(R.string.FLOOR_NUMBER, floorNumber, floorNumberChanged, floorNumberCallback)
                Field(R.string.INTERCOM_CODE, intercomCode, intercomCodeChanged, intercomCodeCallback)
            }
            else -> Unit
        }
    }
}

@Composable
fun CommentBlock(comment: String, commentChanged: (String) -> Unit, commentProvider: (String) -> Unit) {
    // Same controlled field as the others; commentProvider gets each edit after commentChanged.
    Field(R.string.COMMENT, comment, commentChanged, commentProvider)
}

@Composable
fun PaymentMethodBlock(
    paymentBanknote: String,
    paymentBanknoteChanged: (String) -> Unit,
    paymentBanknoteCallback: (String) -> Unit,
    viewModel: OrderingFragmentVM,
    onPaymentMethodClicked: () -> Unit,
) {
    // Unlike DeliveryTypeBlock, this block observes the view model's shop itself, so a new payment
    // method shows without the caller passing it in.
    val shop by viewModel.shop.observeAsState()
    val method = shop?.preOrderParams?.paymentMethod
    Column {
        ChoiceRow(stringResource(R.string.PAYMENT_METHOD), method?.let { stringResource(it.titleRes()) }.orEmpty(), onPaymentMethodClicked)
        // Cash is paid at the shop, which may need to prepare change
        if (method == PreOrderPaymentMethod.CASH) {
            Field(R.string.PAYMENT_BANKNOTE, paymentBanknote, paymentBanknoteChanged, paymentBanknoteCallback)
        }
    }
}

/**
 * Any delivery type other than DELIVERY and IN_PLACE is titled as takeaway.
 */
fun PreOrderDeliveryType.titleRes() = when (this) {
    PreOrderDeliveryType.DELIVERY -> R.string.DELIVERY
    PreOrderDeliveryType.IN_PLACE -> R.string.IN_PLACE
    else -> R.string.TAKEAWAY
}

/**
 * No else branch: the when must cover every payment method, so a new PreOrderPaymentMethod value
 * stops this from compiling until it gets a title.
 */
fun PreOrderPaymentMethod.titleRes() = when (this) {
    PreOrderPaymentMethod.CASH -> R.string.CASH
    PreOrderPaymentMethod.CARD -> R.string.CARD
    PreOrderPaymentMethod.ONLINE -> R.string.ONLINE_PAYMENT
}
