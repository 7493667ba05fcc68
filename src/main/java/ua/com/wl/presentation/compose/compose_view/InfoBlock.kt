/*
 * Shows a notice: a rounded box in the color_thirty colour holding a danger icon and small grey
 * text side by side.
 */
package ua.com.wl.presentation.compose.compose_view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.uployal.mashket.R
import ua.com.wl.presentation.compose.greySmallTextStyle

@Composable
fun InfoBlock(
    modifier: Modifier = Modifier,
    text: String
    ) {
    // The caller's modifier comes before background, so any padding it adds lies outside the
    // tinted area.
    Box(
        modifier = modifier
            .background(
                color = colorResource(R.color.color_thirty),
                shape = RoundedCornerShape(6.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // This padding lies inside the background and sets the gap between the box edge and its
        // contents.
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // There is no content description, so screen readers skip the icon as decorative. With
            // padding applied before size, the icon's slot is 19 dp tall. Since the row centres
            // that slot, the 16 dp icon sits 1.5 dp below the row's centre line.
            Icon(
                painter = painterResource(R.drawable.ic_danger),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 3.dp)
                    .size(width = 16.dp, height = 16.dp),
                tint = colorResource(R.color.color_text_grey)
            )
            // The start padding leaves an 8 dp gap between the icon and the text.
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = text,
                style = greySmallTextStyle()
            )
        }
    }
}
