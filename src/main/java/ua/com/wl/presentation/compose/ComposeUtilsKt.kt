/*
 * Small Compose helpers: two string checks, a keyboard visibility state and two click modifiers.
 * keyboardAsState remembers one Boolean state. While the current view stays in composition, it
 * registers a global-layout listener built from that view and that state, and removes the listener
 * on dispose. onClick throttles taps with a remembered flag that a tap sets to false and a
 * LaunchedEffect sets back to true after the delay. noRippleClickable is a plain click with no
 * indication drawn.
 */
package ua.com.wl.presentation.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalView
import kotlinx.coroutines.delay

/**
 * Turns a text size given in dp into a TextUnit that ignores the font scale. Reads the density of the current composition, so it can only be called from composable code.
 */
@Composable
fun Float.dpToPx() = with(LocalDensity.current) { this@dpToPx.dp.toSp() }

/**
 * The empty string returns true, because all over no characters is true; "ab1" passes, "a-b"
 * fails.
 */
fun String.isAlphanumeric(): Boolean = all { it.isLetterOrDigit() }

/**
 * Strictly greater, so exactly eight characters fails and nine passes.
 */
fun String.isLongerThanEight(): Boolean = length > 8

@Composable
fun keyboardAsState(): MutableState<Boolean> = remember { mutableStateOf(false) }.apply {
    val view = LocalView.current

    // Keyed on the view, so a new view disposes the old listener before a new one is registered.
    DisposableEffect(view) {
        // this@apply is the remembered state, handed to the listener with the view.
        val listener = KeyboardStateListener(view, this@apply)
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)

        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
}

fun Modifier.onClick(
    enabled: Boolean = true,
    delay: Long = 500L,
    onClick: () -> Unit
): Modifier = composed(
    inspectorInfo = {
        value = onClick
    },
    factory = {
        val enableAgain = remember { mutableStateOf(true) }

        LaunchedEffect(enableAgain.value) {
            // The effect restarts whenever the flag changes. With the default 500 ms, a tap at 0
            // ms runs onClick, and taps before 500 ms are ignored.
            val isDisabled = !enableAgain.value
            if (isDisabled) {
                delay(delay)
                enableAgain.value = true
            }
        }
        val internalOnClick = remember(onClick) {
            {
                // Taps made while the flag is false are dropped, not queued.
                if (enableAgain.value) {
                    enableAgain.value = false
                    onClick.invoke()
                }
            }
        }
        clickable(
            enabled = enabled,
            onClick = internalOnClick
        )
    }
)

fun Modifier.noRippleClickable(
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = composed {
    // Remembered so that the same interaction source is kept across recompositions.
    remember {
        MutableInteractionSource()
    }.let { interactionSource ->
        return@let clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled
        ) {
            onClick()
        }
    }
}
