/*
 * Signs up, launches MainActivity, waits for the home rank block and taps it to open the ranks
 * destination. The ranks screen is made of views, so texts() walks the view tree and collects the
 * text of every shown TextView. The test checks the rank names, then switches the body pager to
 * its second page for the progress and criteria rows.
 */
package ua.com.wl.presentation.screens.ranks

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.viewpager2.widget.ViewPager2
import io.uployal.mashket.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.presentation.screens.main.ShellTestSupport

/** The ranks, opened from the home rank block, with the next rank's criteria. */
@RunWith(RobolectricTestRunner::class)
class RanksTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val shell = ShellTestSupport()

    @After
    fun tearDown() = shell.stub.stop()

    /**
     * Recurses into every child of a ViewGroup; isShown is false when the view or any ancestor is
     * not visible, so hidden rows add nothing.
     */
    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
        else listOfNotNull((this as? TextView)?.takeIf { it.isShown }?.text?.toString())

    @Test
    fun showsRanksWithCriteria() {
        shell.signUp()
        val main = shell.launch()
        shell.waitFor { runCatching { compose.onNodeWithText("Bronze").assertExists() }.isSuccess }
        compose.onNodeWithText("Your rank").performClick()
        shell.waitFor { main.currentNavController?.value?.currentDestination?.id == R.id.ranksFragment }
        val root = main.window.decorView
        shell.waitFor { "Bronze" in root.texts() && "Silver" in root.texts() }
        root.findViewById<ViewPager2>(R.id.ranksViewPagerBody)!!.currentItem = 1
        // 0/100 is the bonuses collected against the amount the rank requires; a new consumer
        // starts with none.
        shell.waitFor { "0/100" in root.texts() && "Bonuses collected" in root.texts() }
        // The stand-in's ranks give cashback and no bonus reward, whose row is hidden with its text
        assertFalse("null bonuses" in root.texts())
    }
}
