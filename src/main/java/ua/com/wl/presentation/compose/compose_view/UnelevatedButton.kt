/*
 * Draws a full-width, flat, rounded Material 3 button with an optional leading icon and centered
 * text. Callers must pass enabled, text and onClick. Colors, padding and text style have brand
 * defaults that callers can override. The icon tint is fixed and cannot be changed by callers.
 */
package ua.com.wl.presentation.compose.compose_view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.uployal.mashket.R
import ua.com.wl.presentation.compose.dpToPx

/**
 * The default font size takes the raw number of the text_size_medium dimension and passes it
 * through dpToPx, rather than using the Dp value directly.
 */
@Composable
fun UnelevatedButton(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(all = 12.dp),
    enabled: Boolean,
    painter: Painter? = null,
    buttonsColors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = colorResource(R.color.color_branded),
        disabledContainerColor = colorResource(R.color.color_button_disable_grey)
    ),
    text: String,
    textStyle: TextStyle = TextStyle(
        color = colorResource(R.color.color_text_secondary),
        fontSize = dimensionResource(R.dimen.text_size_medium).value.dpToPx(),
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily(Font(R.font.acumin_variable_concept_medium))
    ),
    onClick: () -> Unit
) {
    // fillMaxWidth is chained after the caller's modifier, so a width set earlier in that modifier
    // still limits the button; otherwise it spans the available width.
    Button(
        onClick = { onClick() },
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        enabled = enabled,
        shape = RoundedCornerShape(10.dp),
        colors = buttonsColors,
        contentPadding = contentPadding,
    ) {
        // Button lays its content out in a row, so the icon appears to the left of the text and is
        // skipped when painter is null.
        if (painter != null) {
            // The icon is decorative (no content description) and its tint does not follow
            // textStyle or enabled, so it keeps this color in every state.
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp),
                tint = colorResource(R.color.color_text_secondary)
            )
        }
        // Because textStyle sets its own color, the text keeps that color when disabled instead of
        // taking the button's content color.
        Text(
            text = text,
            style = textStyle,
            textAlign = TextAlign.Center
        )

    }
}
