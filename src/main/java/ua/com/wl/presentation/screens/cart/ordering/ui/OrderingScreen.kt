/*
 * Renders the ordering form for the view model's current shop. It shows a shop header, then a
 * bordered card with the delivery, date and time, persons, comment and payment sections, and
 * finally a total price block. Each text field keeps its own local Compose state, seeded from the
 * shop's preOrderParams. Typing updates only that local state, while a separate callback wraps the
 * value in an OrderingUiEvent and sends it to the view model through handle. Events emitted on the
 * view model's uiEvent flow are copied back into the same local states, so values travel in both
 * directions.
 */
package ua.com.wl.presentation.screens.cart.ordering.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import io.uployal.mashket.R
import ua.com.wl.core.extensions.toInputValue
import ua.com.wl.dlp.data.db.entities.shop.Chain
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.presentation.common.ShopBlock
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM
import ua.com.wl.presentation.screens.cart.ordering.OrderingUiEvent

/**
 * Navigation is left to the caller: the four lambdas are only forwarded to click handlers and
 * never run during composition.
 */
@Composable
fun OrderingScreen(
    viewModel: OrderingFragmentVM,
    chooseDeliveryType: () -> Unit,
    openTimeSelector: () -> Unit,
    openNumberOfPersonsSelector: () -> Unit,
    choosePaymentType: () -> Unit,
) {
    // The shop comes from LiveData and starts as null, so nothing is drawn until the first shop
    // arrives; every block below can then read it.
    val shop: Shop? by viewModel.shop.observeAsState()
    if (shop != null) {
        val chain: Chain? by viewModel.chain.observeAsState()
        val uiEvent: OrderingUiEvent? by viewModel.uiEvent.collectAsState(initial = null)
        // remember has no keys, so each initial value is read from preOrderParams only when this
        // branch enters composition. Later changes to shop do not reset the fields and reach them
        // only through uiEvent. If shop turns null and then non-null again, the branch is composed
        // anew and the fields are re-seeded. A missing param gives an empty string.
        var paymentBanknote: String by remember { mutableStateOf(shop?.preOrderParams?.paymentBanknote ?: "") }
        var comment: String by remember { mutableStateOf(shop?.preOrderParams?.comment ?: "") }
        var tableNumber: String by remember { mutableStateOf(shop?.preOrderParams?.tableNumber ?: "") }
        var streetName: String by remember { mutableStateOf(shop?.preOrderParams?.streetName ?: "") }
        var houseNumber: String by remember { mutableStateOf(shop?.preOrderParams?.houseNumber ?: "") }
        var officeNumber: String by remember { mutableStateOf(shop?.preOrderParams?.officeNumber ?: "") }
        var houseEntrance: String by remember { mutableStateOf(shop?.preOrderParams?.houseEntrance ?: "") }
        var floorNumber: String by remember { mutableStateOf(shop?.preOrderParams?.floorNumber ?: "") }
        var intercomCode: String by remember { mutableStateOf(shop?.preOrderParams?.intercomCode ?: "") }
        // asap and setTime act as a pair of exclusive choices: every handler that sets one also
        // clears the other. The form starts with asap selected.
        var asap: Boolean by remember { mutableStateOf(true) }
        var setTime: Boolean by remember { mutableStateOf(false) }

        // Mirror events coming from the view model into the local field states
        LaunchedEffect(uiEvent) {
            // The effect restarts each time uiEvent changes to an unequal value. The initial null,
            // and events not listed such as PersonsCount, fall through to the else branch and
            // change nothing. orEmpty maps a null value to "", so a cleared field shows empty
            // rather than failing.
            when (val event = uiEvent) {
                is OrderingUiEvent.NumberTable -> tableNumber = event.value.orEmpty()
                is OrderingUiEvent.StreetName -> streetName = event.value.orEmpty()
                is OrderingUiEvent.HouseNumber -> houseNumber = event.value.orEmpty()
                is OrderingUiEvent.OfficeNumber -> officeNumber = event.value.orEmpty()
                is OrderingUiEvent.HouseEntrance -> houseEntrance = event.value.orEmpty()
                is OrderingUiEvent.FloorNumber -> floorNumber = event.value.orEmpty()
                is OrderingUiEvent.IntercomCode -> intercomCode = event.value.orEmpty()
                is OrderingUiEvent.Comment -> comment = event.value.orEmpty()
                is OrderingUiEvent.PaymentBanknote -> paymentBanknote = event.value.orEmpty()
                // This case has no is check, so it matches a single object by equality. It selects
                // asap in the same way as the asapChange lambda below.
                OrderingUiEvent.TimeAsSoonAsPossible -> {
                    asap = true
                    setTime = false
                }
                else -> Unit
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header is shown collapsed, with its bottom padding reduced to 4dp so it sits
            // close to the card.
            ShopBlock(
                Modifier.padding(16.dp, 16.dp, 16.dp, 4.dp),
                chain = chain,
                shop = shop,
                isCardExpanded = false,
            )
            Card(
                modifier = Modifier
                    .padding(16.dp, 4.dp, 16.dp, 4.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(
                    containerColor = colorResource(
                        R.color.color_background_card_primary
                    )
                ),
                border = BorderStroke(1.dp, colorResource(R.color.color_thirty)),
            ) {
                // Each address field gets three arguments: the current text, a Changed lambda that
                // writes only the local state, and a Callback that converts the text with
                // toInputValue and sends it to the view model. Tapping the delivery type opens the
                // external chooser.
                DeliveryTypeBlock(
                    shop = shop,
                    deliveryTypeDrawable = null,
                    tableNumber = tableNumber,
                    tableNumberChanged = { tableNumber = it },
                    tableNumberCallback = { viewModel.handle(OrderingUiEvent.NumberTable(it.toInputValue())) },
                    streetName = streetName,
                    streetNameChanged = { streetName = it },
                    streetNameCallback = { viewModel.handle(OrderingUiEvent.StreetName(it.toInputValue())) },
                    houseNumber = houseNumber,
                    houseNumberChanged = { houseNumber = it },
                    houseNumberCallback = { viewModel.handle(OrderingUiEvent.HouseNumber(it.toInputValue())) },
                    officeNumber = officeNumber,
                    officeNumberChanged = { officeNumber = it },
                    officeNumberCallback = { viewModel.handle(OrderingUiEvent.OfficeNumber(it.toInputValue())) },
                    houseEntrance = houseEntrance,
                    houseEntranceChanged = { houseEntrance = it },
                    houseEntranceCallback = { viewModel.handle(OrderingUiEvent.HouseEntrance(it.toInputValue())) },
                    floorNumber = floorNumber,
                    floorNumberChanged = { floorNumber = it },
                    floorNumberCallback = { viewModel.handle(OrderingUiEvent.FloorNumber(it.toInputValue())) },
                    intercomCode = intercomCode,
                    intercomCodeChanged = { intercomCode = it },
                    intercomCodeCallback = { viewModel.handle(OrderingUiEvent.IntercomCode(it.toInputValue())) },
                    onDeliveryTypeClicked = { chooseDeliveryType() },
                )
                // The date and time section is shown only once the shop's preOrderParams has a
                // delivery type, and it animates in or out as that value changes.
                AnimatedVisibility(shop?.preOrderParams?.deliveryType != null) {
                    // Only choosing asap notifies the view model here. Choosing a set time just
                    // flips the flags, and the actual time is picked through the caller's
                    // selector.
                    OrderingDateTimeBlock(
                        shop = shop,
                        configurator = viewModel.configurator,
                        asap = asap,
                        asapChange = {
                            asap = true
                            setTime = false
                        },
                        asapAction = { viewModel.handle(OrderingUiEvent.TimeAsSoonAsPossible) },
                        time = setTime,
                        timeChange = {
                            setTime = true
                            asap = false
                        },
                        openTimeSelector = { openTimeSelector() },
                    )
                }
                // The visibility is the constant true, so this section is always shown. The chosen
                // count is sent to the view model as a string through toString.
                AnimatedVisibility(true) {
                    NumberOfPersonsBlock(shop = shop,
                        numberOfPersonsChange = {
                            viewModel.handle(OrderingUiEvent.PersonsCount(it.toString()))
                        },
                        openNumberOfPersonsSelector = { openNumberOfPersonsSelector() })
                }
                Column {
                    // The comment follows the same pattern as the address fields: local state for
                    // typing, and toInputValue before the value is sent to the view model.
                    CommentBlock(
                        comment = comment,
                        commentChanged = { comment = it },
                        commentProvider = {
                            viewModel.handle(OrderingUiEvent.Comment(it.toInputValue()))
                        }
                    )
                }
                // The payment block also receives the view model itself, besides the banknote
                // field, which follows the usual local state and callback pattern.
                AnimatedVisibility(true) {
                    PaymentMethodBlock(
                        paymentBanknote = paymentBanknote,
                        paymentBanknoteChanged = { paymentBanknote = it },
                        paymentBanknoteCallback = {
                            viewModel.handle(OrderingUiEvent.PaymentBanknote(it.toInputValue()))
                        },
                        viewModel = viewModel,
                        onPaymentMethodClicked = { choosePaymentType() }
                    )
                }
            }
            Spacer(Modifier.fillMaxWidth())
            // The total price block sits below the card and reads from the view model directly, so
            // it takes no field values from this screen.
            OrderTotalPriceBlock(viewModel)
        }
    }
}
