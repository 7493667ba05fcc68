/*
 * Draws a ring-shaped progress indicator with a percentage label in its centre. The progress value
 * is read as a percentage. It becomes the target of saveable state after the first composition and
 * is animated with a tween. Each animated frame redraws the full background circle, a foreground
 * arc sized by the animated value, and the truncated whole-number percentage text.
 */
package ua.com.wl.presentation.compose.compose_view

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.uployal.mashket.R
import ua.com.wl.presentation.compose.primaryMediumTextStyle

@Composable
fun CircularProgressBar(
    modifier: Modifier = Modifier,
    progress: Float = 0f,
    textStyle: TextStyle = primaryMediumTextStyle(FontWeight.SemiBold),
    remainingStrokeWidth: Dp = dimensionResource(R.dimen.circular_progress_background_stroke_width),
    progressStrokeWidth: Dp = dimensionResource(R.dimen.circular_progress_main_stroke_width),
    indicatorSize: Dp = 70.dp,
    animationDuration: Int = 0,
    animationDelay: Int = 0,
    foregroundIndicatorColor: Color = colorResource(R.color.color_branded),
    backgroundIndicatorColor: Color = colorResource(R.color.color_thirty)
) {
    // Starts at 0 so the first composition animates up from an empty ring; rememberSaveable keeps
    // the value when the activity is recreated.
    var currentProgress by rememberSaveable { mutableStateOf(0f) }

    // With the default duration and delay of 0, the tween finishes at once, so the ring jumps
    // straight to the target value.
    val animateProgress by animateFloatAsState(
        targetValue = currentProgress,
        animationSpec = tween(
            durationMillis = animationDuration,
            delayMillis = animationDelay
        )
    )

    // Keyed on Unit, this block runs once when the composable enters composition and sets the
    // target that animateProgress then moves toward.
    LaunchedEffect(Unit) {
        currentProgress = progress
    }

    Box(
        modifier = modifier.size(indicatorSize),
        contentAlignment = Alignment.Center,
    ) {

        Canvas(modifier = Modifier.size(indicatorSize)) {
            drawCircle(
                color = backgroundIndicatorColor,
                radius = indicatorSize.toPx() / 2,
                style = Stroke(width = remainingStrokeWidth.toPx(), cap = StrokeCap.Round)
            )

            // Progress is a 0–100 percentage: 25 gives 0.25 × 360 = 90 degrees, and startAngle -90
            // makes the arc begin at twelve o'clock and sweep clockwise.
            val sweepAngle = (animateProgress / 100) * 360
            drawArc(
                color = foregroundIndicatorColor,
                startAngle = -90f,
                sweepAngle = sweepAngle,
                useCenter = false,
                topLeft = Offset.Zero,
                style = Stroke(progressStrokeWidth.toPx(), cap = StrokeCap.Square)
            )
        }

        // toInt truncates, so an animated value of 99.7 is shown as "99%".
        Text(
            text = "${animateProgress.toInt()}%",
            style = textStyle,
        )
    }
}
