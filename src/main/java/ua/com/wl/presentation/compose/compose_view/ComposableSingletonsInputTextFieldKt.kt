/*
 * Holds a shared composable lambda that shows a character-limit warning: a small grey danger icon
 * followed by a localized message. It runs as AnimatedVisibilityScope content, so a caller can
 * pass it to AnimatedVisibility, which shows or hides the warning with its own enter and exit
 * transitions.
 */
package ua.com.wl.presentation.compose.compose_view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.uployal.mashket.R
import ua.com.wl.presentation.compose.greySmallTextStyle

internal val characterLimitLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // message next to it.
        Icon(
            modifier = Modifier.size(width = 12.dp, height = 12.dp),
            painter = painterResource(id = R.drawable.ic_danger),
            contentDescription = null,
            tint = colorResource(R.color.color_text_grey)
        )

        Text(
            modifier = Modifier.padding(start = 4.dp),
            text = stringResource(id = R.string.CHARACTER_LIMIT_MESSAGE),
            style = greySmallTextStyle()
        )
    }
}
