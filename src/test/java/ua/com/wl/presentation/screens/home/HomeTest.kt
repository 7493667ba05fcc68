package ua.com.wl.presentation.screens.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.presentation.screens.main.ShellTestSupport

/** J9: the home dashboard, from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val shell = ShellTestSupport()

    @After
    fun tearDown() = shell.stub.stop()

    private fun node(text: String) = compose.onAllNodesWithText(text).onFirst()

    private fun shows(text: String) = shell.waitFor { runCatching { node(text).assertExists() }.isSuccess }

    @Test
    fun signedInUserSeesBalanceRankPromotionsAndNovelties() {
        shell.signUp()
        shell.launch()
        shows("Bronze")
        shows("10% off dairy")
        shows("Farm milk")
        shows("We opened on Podil")
        node("Balance").assertExists()
    }
}
