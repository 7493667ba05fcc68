/*
 * Drives the settings, FAQ, about and notifications-history screens of a MainActivity launched by
 * ShellTestSupport, using Compose queries for Compose content and view lookups for XML-built
 * screens. Each test signs up through the shell before launching, then waits for what the screen
 * loads. The theme tests share process-wide state: AppCompat's default night mode and its static
 * set of activity delegates. They clear that set before they start, and tearDown stops the shell's
 * server and clears it again, so a recreation in one test never reaches activities left from
 * another.
 */
package ua.com.wl.presentation.screens.other

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.os.bundleOf
import io.uployal.mashket.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub
import ua.com.wl.App
import ua.com.wl.core.di.modules.data.DataModule
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.main.ShellTestSupport
import ua.com.wl.presentation.screens.main.nav

/** Settings, FAQ, about and the notifications history, opened as the user or a notification opens them. */
@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {
    /**
     * createEmptyComposeRule launches no activity of its own; it only finds Compose content in the
     * activities the shell starts.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val shell = ShellTestSupport()

    @After
    fun tearDown() {
        shell.stub.stop()
        forgetActivities()
    }

    /**
     * A change of night mode recreates every activity AppCompat holds, and Robolectric leaves the activities of
     * earlier tests undestroyed: the theme test starts and each test ends without them.
     */
    private fun forgetActivities() =
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()

    /**
     * Polls the merged Compose tree until at least one node shows exactly this text; waitUntil
     * fails the test after 20,000 ms.
     */
    private fun waitForText(text: String) = compose.waitUntil(20000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Searches the classic view tree, not Compose: findViewsWithText matches views whose text
     * contains the string, ignoring case.
     */
    private fun MainActivity.showsText(text: String) =
        ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    /** Opens a row of the other tab as a signed-in user. */
    private fun openFromOther(row: String): MainActivity {
        shell.signUp()
        val main = shell.launch()
        // Setting the selected item on the bottom navigation view switches tabs as a tap would.
        main.binding!!.navigationView.selectedItemId = R.id.nav_graph_main_other
        waitForText(row)
        // Scrolls first because the row may sit below the visible part of a scrollable list.
        compose.onNodeWithText(row).performScrollTo().performClick()
        return main
    }

    /**
     * Launches with the extras a tapped notification carries, naming the notifications category,
     * so no tab is opened by hand.
     */
    private fun openNotifications() =
        shell.launch(bundleOf("notification_type" to "show_notification", "click_action" to "NOTIFICATIONS_CATEGORY"))

    @Test
    fun darkThemeHoldsAfterRestart() {
        // Also cleared at the start, because the night-mode change below would recreate activities
        // kept from earlier tests.
        forgetActivities()
        openFromOther("Settings")
        waitForText("Dark")
        compose.onNodeWithText("Dark").performClick()
        // The stored choice must first take effect as AppCompat's process-wide default; the
        // restart below has to reproduce it from storage alone.
        shell.waitFor { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        // A restart: a new process has no night mode until its application applies the stored choice.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        // attachBaseContext is protected, so reflection attaches a new App to the real
        // application's base context before its onCreate runs.
        App().apply {
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java).apply { isAccessible = true }
                .invoke(this, shell.app.baseContext)
        }.onCreate()
        val main = shell.launch()
        // Masks uiMode with UI_MODE_NIGHT_MASK because the field also carries the UI mode type
        // bits.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        // Checks resource lookup too, not only the configuration flag: the colour must resolve to
        // the value expected under night mode.
        assertEquals(0xFF121212.toInt(), main.getColor(R.color.color_background_primary))
    }

    @Test
    fun aThemeChangeKeepsTheShownTab() {
        forgetActivities()
        val before = openFromOther("Settings")
        waitForText("Dark")
        compose.onNodeWithText("Dark").performClick()
        // The recreated activity shows the other tab's settings, and the tabs switch
        shell.waitFor { shell.main.get() !== before && shell.main.get().nav().currentDestination?.id == R.id.settingsFragment }
        val main = shell.main.get()
        assertEquals(R.id.nav_graph_main_other, main.binding!!.navigationView.selectedItemId)
        // Switching to home afterwards shows the recreated activity's tabs still navigate.
        main.binding!!.navigationView.selectedItemId = R.id.nav_graph_main_home
        shell.waitFor { main.nav().currentDestination?.id == R.id.homeFragment }
        // Resets both pieces of process-wide state by hand so the mode chosen here does not carry
        // into the next test.
        forgetActivities()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    @Test
    fun faqListsQuestionsAndAnswers() {
        openFromOther("FAQ")
        waitForText("How do I earn bonuses?")
        // substring = true because the answer's text continues past these words.
        compose.onNodeWithText("Bonuses are credited", substring = true).assertExists()
    }

    @Test
    fun aboutShowsNameAndVersion() {
        val main = openFromOther("About developer")
        // The about screen is made of views, so showsText is polled rather than a Compose query.
        shell.waitFor { main.showsText("Version 1.0") }
        assertTrue(main.showsText("Loyalty"))
    }

    @Test
    fun collectedBonusesAppearInNotificationsHistory() {
        shell.signUp()
        // Runs before launch and blocks until done, building the data layer straight from
        // DataModule with the auth store the shell signed into, so the credit exists before the
        // history loads.
        runBlocking {
            val module = DataModule(BackendStub.APPLICATION_ID)
            module.newsFeedInteractor(module.contentApi(module.retrofit(shell.app, module.authDataStore(shell.app)))).collectBonuses(1)
        }
        openNotifications()
        // The credit's title and the second entry text must both be listed in the history.
        waitForText("+20 bonuses")
        compose.onNodeWithText("We opened on Podil").assertExists()
    }

    @Test
    fun noNotificationsShowsTheEmptyStub() {
        shell.signUp()
        val main = openNotifications()
        // A freshly signed-up account has no history, so the empty-state view is all that can
        // appear.
        compose.waitUntil(20000) { main.showsText("No notifications yet") }
    }
}
