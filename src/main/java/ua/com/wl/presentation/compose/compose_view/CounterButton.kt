/*
 * Draws a rounded, pill-shaped counter control. When counterVisible is true it shows a minus icon,
 * the count text and a plus icon. When it is false it shows only the plus icon on a different
 * background. Taps on the icons are passed to the optional callbacks.
 */
package ua.com.wl.presentation.compose.compose_view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.uployal.mashket.R
import ua.com.wl.presentation.compose.noRippleClickable
import ua.com.wl.presentation.compose.primaryRegularTextStyle

/**
 * counter is shown exactly as given, with no parsing or bounds. Both callbacks default to null,
 * and then taps on the icons do nothing.
 */
@Composable
fun CounterButton(
    counter: String = "0",
    counterVisible: Boolean = true,
    incCounter: (() -> Unit)? = null,
    decCounter: (() -> Unit)? = null
) {
    // RoundedCornerShape(30) rounds the corners by 30 percent of the smaller side, so the
    // background keeps its pill look at any size. The fill color switches with counterVisible.
    Row(
        modifier = Modifier.background(
            colorResource(id = if (counterVisible) R.color.color_thirty else R.color.color_branded),
            RoundedCornerShape(30)
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // When counterVisible is false, the minus icon and the count are not composed at all, so
        // the row holds only the plus icon.
        if (counterVisible) {
            // The icon is 16dp with 8dp padding on every side, so its tap area is 32dp.
            // contentDescription is null, so screen readers get no label.
            Icon(
                painter = painterResource(id = R.drawable.ic_minus),
                contentDescription = null,
                modifier = Modifier.padding(8.dp).size(16.dp).noRippleClickable { decCounter?.invoke() },
                tint = colorResource(id = R.color.color_text_primary)
            )
            // wrapContentWidth lets the text take its own width, so longer counts widen the row
            // between the 20dp side gaps.
            Text(
                text = counter,
                modifier = Modifier.padding(start = 20.dp, end = 20.dp).wrapContentWidth(),
                textAlign = TextAlign.Center,
                style = primaryRegularTextStyle()
            )
        }
        // The plus icon is always composed. Its tint also changes with counterVisible to match the
        // switched background.
        Icon(
            painter = painterResource(id = R.drawable.ic_plus),
            contentDescription = null,
            modifier = Modifier.padding(8.dp).size(16.dp).noRippleClickable { incCounter?.invoke() },
            tint = colorResource(
                id = if (counterVisible) R.color.color_text_primary else R.color.color_text_secondary
            )
        )
    }
}
