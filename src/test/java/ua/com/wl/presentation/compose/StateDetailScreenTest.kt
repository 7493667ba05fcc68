/*
 * Checks that StateDetailScreen renders its content slot only when the UiState holds a result, and
 * that tapping its error view calls actionError. A MutableStateFlow feeds the screen through
 * collectAsState. The core extensions startLoading, raiseError, stopLoading and setState move that
 * flow between states, and each change recomposes the screen before the next assertion.
 */
package ua.com.wl.presentation.compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.flow.MutableStateFlow
import io.uployal.mashket.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ua.com.wl.core.extensions.raiseError
import ua.com.wl.core.extensions.setState
import ua.com.wl.core.extensions.startLoading
import ua.com.wl.core.extensions.stopLoading
import ua.com.wl.presentation.compose.state_screen_utils.state_detail_screen.StateDetailScreen
import ua.com.wl.presentation.screens.UiState

@RunWith(RobolectricTestRunner::class)
class StateDetailScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun showsContentOnlyForAResultAndRetriesFromTheError() {
        // Starts at NONE, so nothing is loaded when the screen first composes.
        val state = MutableStateFlow<UiState<Any?>>(UiState.NONE)
        var retries = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The runtime-error text is what an IllegalStateException is expected to show; it is read
        // from the activity's resources so it matches what the screen renders.
        val errorText = activity.getString(R.string.dlp_error_runtime)
        activity.setContent {
            StateDetailScreen(state.collectAsState().value, actionError = { retries++ }) { Text("content") }
        }
        state.startLoading()
        rule.onNodeWithText("content").assertDoesNotExist()
        state.raiseError(IllegalStateException("offline"))
        // Loading is stopped after the error is raised; the click that follows expects the error
        // view on screen.
        state.stopLoading()
        rule.onNodeWithText(errorText).performClick()
        assertEquals(1, retries)
        // A plain value as the result is enough for the content slot to appear.
        state.setState("data")
        rule.onNodeWithText("content").assertExists()
    }
}
