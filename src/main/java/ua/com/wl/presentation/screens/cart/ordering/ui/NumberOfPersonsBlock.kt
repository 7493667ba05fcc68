/*
 * Draws the persons-count row of the ordering screen: a divider, a labelled icon on the left and a
 * pill-shaped stepper on the right. The shown count is read from the shop's pre-order params on
 * every recomposition, and no local state is kept. Minus and plus taps report the new value
 * through numberOfPersonsChange, and tapping the number calls openNumberOfPersonsSelector, so the
 * figure on screen changes only when the caller passes back a shop with an updated personsCount.
 */
package ua.com.wl.presentation.screens.cart.ordering.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.uployal.mashket.R
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.presentation.compose.onClick
import ua.com.wl.presentation.compose.primaryRegularTextStyle

/**
 * A stateless composable, so the caller must store the value it receives from
 * numberOfPersonsChange and recompose with a new shop, or the number on screen stays the same.
 */
@Composable
fun NumberOfPersonsBlock(
    shop: Shop?,
    numberOfPersonsChange: (Int) -> Unit,
    openNumberOfPersonsSelector: () -> Unit
) {
    // Falls back to 1 when the shop, its pre-order params or personsCount is null, so the counter
    // always shows at least the minimum.
    val number = shop?.preOrderParams?.personsCount ?: 1
    // Bounds for the persons counter
    val minNumber = 1
    // The steppers stop at these bounds: at 1 a minus tap does nothing, and at 5 it sends 4. A
    // stored count above 99 is still displayed, but plus then does nothing.
    val maxNumber = 99
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Separates this block from the content above it, with 16dp of space below the line.
        Divider(
            modifier = Modifier.padding(bottom = 16.dp),
            thickness = 1.4.dp,
            color = colorResource(id = R.color.color_separator_small)
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label all width the stepper leaves free, which pushes the
            // fixed-size stepper to the right edge.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Decorative only, with no content description, because the text next to it
                // carries the meaning.
                Icon(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(24.dp),

                    painter = painterResource(id = R.drawable.ic_persons),
                    contentDescription = null,
                    tint = colorResource(id = R.color.color_text_primary)
                )
                Text(
                    text = stringResource(id = R.string.PERSONS_COUNT),
                    style = primaryRegularTextStyle(weight = FontWeight.Medium)
                )
            }
            // The stepper has a fixed 118x32dp size with fully rounded corners, and the centre
            // text takes whatever width the two icons leave.
            Row(
                modifier = Modifier
                    .size(118.dp, 32.dp)
                    .background(
                        color = colorResource(id = R.color.color_thirty),
                        shape = RoundedCornerShape(30.dp)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The guard runs on the value captured at composition, so repeated taps before a
                // recomposition all send the same number - 1.
                Icon(
                    modifier = Modifier
                        .padding(start = 7.dp)
                        .clickable { if (number > minNumber) numberOfPersonsChange((number - 1)) },
                    painter = painterResource(id = R.drawable.ic_minus),
                    contentDescription = null,
                    tint = colorResource(id = R.color.color_text_primary)
                )
                // Tapping the number opens the full selector instead of stepping by one;
                // onClick (with its delay) is used here while the +/- icons use plain clickable.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .onClick { openNumberOfPersonsSelector() },
                    text = number.toString(),
                    style = primaryRegularTextStyle(),

                    textAlign = TextAlign.Center
                )
                // Mirrors the minus icon: it sends number + 1 only while number is below 99.
                Icon(
                    modifier = Modifier
                        .padding(end = 7.dp)
                        .clickable { if (number < maxNumber) numberOfPersonsChange((number + 1)) },
                    painter = painterResource(id = R.drawable.ic_plus),
                    contentDescription = null,
                    tint = colorResource(id = R.color.color_text_primary)
                )
            }
        }
    }
}
