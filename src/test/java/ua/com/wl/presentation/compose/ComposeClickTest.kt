/*
 * Checks the project's onClick modifier with a delay. Taps on a composable inside a Robolectric
 * activity are counted while the compose clock is moved by hand, so a tap that comes before the
 * delay has passed since the last accepted one is ignored.
 */
package ua.com.wl.presentation.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeClickTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun aSecondTapWithinTheDelayIsDropped() {
        var clicks = 0
        // With auto-advance off, the clock moves only through advanceTimeBy, so the gap between
        // taps is exactly what the test sets.
        rule.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            Box(Modifier.size(40.dp).testTag("button").onClick(delay = 500L) { clicks++ })
        }
        val button = rule.onNodeWithTag("button")
        button.performClick()
        rule.mainClock.advanceTimeBy(100)
        button.performClick()
        assertEquals(1, clicks)
        // This makes 100 + 600 = 700 ms since the first accepted tap, past the 500 ms delay, so
        // the next tap counts.
        rule.mainClock.advanceTimeBy(600)
        button.performClick()
        assertEquals(2, clicks)
    }
}
