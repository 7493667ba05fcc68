/*
 * Renders the ordering-time section of the cart ordering screen: a header, an automatic-time
 * toggle with an estimated lead time, and a manual-time toggle that reveals the chosen date and
 * time. The composable keeps no state of its own. The caller owns asap and time, and the toggles
 * report changes back through asapChange and timeChange. The lead time comes from the shop's
 * delivery or takeaway option minutes, or from the configurator otherwise. It is shown as a
 * duration, or as a formatted date and time when the computed ordering date is not today.
 */
package ua.com.wl.presentation.screens.cart.ordering.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.uployal.mashket.R
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopPreOrderParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.db.entities.shop.extensions.getOrderingDateTime
import ua.com.wl.presentation.compose.greySmallTextStyle
import ua.com.wl.presentation.compose.onClick
import ua.com.wl.presentation.compose.primaryRegularTextStyle
import ua.com.wl.presentation.compose.compose_view.ToggleSwitch
import ua.com.wl.utils.isToday

@Composable
fun OrderingDateTimeBlock(
    shop: Shop?,
    configurator: Configurator,
    asap: Boolean,
    asapChange: (Boolean) -> Unit,
    asapAction: () -> Unit,
    time: Boolean,
    timeChange: (Boolean) -> Unit,
    openTimeSelector: () -> Unit
) {
    // Because the effect is keyed on asap, it restarts only when asap changes. asapAction
    // therefore runs when the block enters composition with asap already true, and again each time
    // asap flips to true. Flipping it to false runs nothing.
    LaunchedEffect(key1 = asap, block = { if (asap) asapAction() })
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Divider(
            modifier = Modifier.padding(bottom = 16.dp),
            thickness = 1.4.dp,
            color = colorResource(id = R.color.color_separator_small)
        )
        Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Icon(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(24.dp),
                painter = painterResource(id = R.drawable.ic_calendar_and_time),
                contentDescription = null,
                tint = colorResource(id = R.color.color_text_primary)
            )
            Text(text = stringResource(id = R.string.ORDER_TIME), style = primaryRegularTextStyle(FontWeight.Medium))
        }
        Row(
            modifier = Modifier.padding(top = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ToggleSwitch(modifier = Modifier.clipToBounds(), checked = asap, onCheckedChange = asapChange)
            Text(
                text = stringResource(id = R.string.AUTOMATIC_TIME_TITLE),
                modifier = Modifier.padding(start = 16.dp),
                style = primaryRegularTextStyle()
            )
            val deliveryOptions = shop?.permissions?.deliveryOptions
            // The configured pre-order minutes are the default. They are replaced only when the
            // shop's pre-order delivery type matches DELIVERY or TAKEAWAY by its value and the
            // matching option has non-null minutes. Any other type, or a null shop, keeps the
            // default.
            var minutes = configurator.getPreOrderMinutes()
            if (shop?.preOrderParams?.deliveryType?.value == PreOrderDeliveryType.DELIVERY.value) {
                deliveryOptions?.deliveryOption?.minutes?.let { minutes = it }
            } else if (shop?.preOrderParams?.deliveryType?.value == PreOrderDeliveryType.TAKEAWAY.value) {
                deliveryOptions?.takeawayOption?.minutes?.let { minutes = it }
            }

            // The result is null when shop is null. Its first element is the ordering date and its
            // second the time, and both are passed on to formatDateTime below.
            val calendar = shop?.getOrderingDateTime(configurator.getScheduleSettings(), minutes)

            // Comparing with false means a null calendar, a null date, or a date that is today all
            // count as not a pre-order, so the duration branch is used in those cases.
            val preOrderCondition = calendar?.first?.isToday() == false

            val text = if (preOrderCondition) {
                // Even when the date is in the future, the text stays empty if the shop has no
                // preOrderParams or if formatDateTime returns null.
                if (shop.preOrderParams != null) {
                    ShopPreOrderParams.formatDateTime(
                        calendar.first,
                        calendar.second,
                        configurator.is24HourFormat()
                    ) ?: ""
                } else {
                    ""
                }
            } else {
                // Worked examples: 90 minutes gives 1 hour and 30 left, so HOURS_MINS is shown
                // with 1 and 30. 120 gives 2 hours and 0 left, so HOURS is shown with 2. 45 gives
                // 0 hours, so MINS is shown with 45.
                val hours = minutes / 60
                val minutesLeft = minutes % 60
                if (hours >= 1) {
                    if (minutesLeft > 0)
                        stringResource(id = R.string.HOURS_MINS, hours, minutesLeft)
                    else
                        stringResource(id = R.string.HOURS, hours)
                } else
                    stringResource(id = R.string.MINS, minutes)
            }

            // The 1f weight claims the row's remaining width, so the End alignment pushes the lead
            // time to the right edge after the toggle and title.
            Text(
                modifier = Modifier.weight(1f),
                text = text,
                style = greySmallTextStyle(),
                textAlign = TextAlign.End
            )
        }
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            ToggleSwitch(modifier = Modifier.clipToBounds(), checked = time, onCheckedChange = timeChange)
            Text(
                text = stringResource(id = R.string.MANUAL_TIME_TITLE),
                modifier = Modifier.padding(start = 16.dp),
                style = primaryRegularTextStyle()
            )
            // The weight lets the revealed content fill the rest of the row. It expands from and
            // shrinks toward the start edge as time turns on or off.
            AnimatedVisibility(modifier = Modifier.weight(1f), visible = time,
                enter = expandHorizontally(expandFrom = Alignment.Start),
                exit = shrinkHorizontally(shrinkTowards = Alignment.Start)) {
                val preOrderParams = shop?.preOrderParams

                // The whole right-hand area is clickable and opens the time selector. The text
                // inside shows the shop's stored preOrderParams date and time, not the calendar
                // computed for the automatic option.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .onClick { openTimeSelector() },
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    val text = if (preOrderParams != null) ShopPreOrderParams.formatDateTime(
                        preOrderParams.date,
                        preOrderParams.time,
                        configurator.is24HourFormat()
                    ) ?: "" else ""

                    Text(
                        text = text,
                        style = greySmallTextStyle(),
                        textAlign = TextAlign.End
                    )
                    // The chevron sits after the formatted text, and its padding is applied inside
                    // its 16dp size.
                    Icon(
                        modifier = Modifier
                            .size(16.dp)
                            .padding(start = 2.dp),
                        painter = painterResource(id = R.drawable.ic_chevron_right),
                        contentDescription = null,
                        tint = colorResource(id = R.color.color_text_primary)
                    )
                }
            }
        }
    }
}
