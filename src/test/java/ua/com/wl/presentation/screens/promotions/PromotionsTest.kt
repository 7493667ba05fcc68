/*
 * Opens the promotions destination with an optional type argument and checks the filter chips, a
 * promotion's detail and the empty state. open signs up, launches, waits until a current fragment
 * exists, then navigates with promotion_type; null is passed for the unfiltered list.
 */
package ua.com.wl.presentation.screens.promotions

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import io.uployal.mashket.R
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.presentation.screens.main.ShellTestSupport
import ua.com.wl.presentation.screens.offer.current
import ua.com.wl.presentation.screens.promotion.PromotionFragment

/** The promotions list and its filter, from the launcher as a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class PromotionsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val shell = ShellTestSupport()

    @After
    fun tearDown() = shell.stub.stop()

    private fun open(type: String?) = shell.run { signUp(); launch() }.also { main ->
        shell.waitFor { main.current() != null }
        // The key is always put in the bundle, even when its value is null.
        main.currentNavController!!.value!!.navigate(R.id.promotions, bundleOf("promotion_type" to type))
        shell.waitFor { main.current() is PromotionsFragment }
    }

    /**
     * A non-throwing check for use inside waitFor: fetchSemanticsNodes gives an empty list when
     * nothing matches.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun filterNarrowsTheListAndAPromotionOpens() {
        val main = open(null)
        shell.waitFor { shown("10% off dairy") }
        compose.onNodeWithText("Cashback promotions").performClick()
        // The cashback filter must both show the cashback promotion and drop the discount one.
        shell.waitFor { shown("5% back on coffee") && !shown("10% off dairy") }
        compose.onNodeWithText("Discount promotions").performClick()
        shell.waitFor { shown("10% off dairy") }
        compose.onNodeWithText("10% off dairy").performClick()
        // Opening a row replaces the list with PromotionFragment, whose content must include the
        // promotion's title.
        shell.waitFor { main.current() is PromotionFragment && shown("Dairy week") }
    }

    @Test
    fun aTypeWithoutPromotionsShowsTheEmptyState() {
        open("GIFT")
        // GIFT is a type with no promotions, so only the empty state can appear.
        shell.waitFor { shown("Not found") }
    }
}
