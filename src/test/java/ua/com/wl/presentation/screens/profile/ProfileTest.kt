/*
 * Signs up, launches MainActivity, waits for home and navigates to the profile destination, then
 * edits profile fields or deletes the account. Dialogs are reached through
 * ShadowDialog.getLatestDialog. Results are read back from the server with shell.stub.profileOf,
 * which gives gender and birth date as a pair, or null once the consumer is gone.
 */
package ua.com.wl.presentation.screens.profile

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import io.uployal.mashket.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.main.ShellTestSupport
import ua.com.wl.presentation.screens.main.nav

/** Profile edit (gender, birth date) and the two steps of account deletion, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val shell = ShellTestSupport()

    @After
    fun tearDown() = shell.stub.stop()


    private fun openProfile(): MainActivity {
        shell.signUp()
        val main = shell.launch()
        // Waits for the start destination so navigate runs on a NavController whose graph is
        // already in place.
        shell.waitFor { main.nav().currentDestination?.id == R.id.homeFragment }
        main.nav().navigate(R.id.profile)
        shell.waitFor { main.nav().currentDestination?.id == R.id.profileFragment }
        return main
    }

    @Test
    fun genderAndBirthDateAreSaved() {
        openProfile()
        rule.onNodeWithText("Choose your gender").performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        shell.waitFor { runCatching { rule.onNodeWithText("Female").assertExists() }.isSuccess }

        rule.onNodeWithText("Provide birth date").performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based: 4 is May, which shows as 1990-05-17.
        picker.updateDate(1990, 4, 17)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shell.waitFor { runCatching { rule.onNodeWithText("1990-05-17").assertExists() }.isSuccess }
        // The server must hold exactly what the screen shows, gender as FEMALE and the date in ISO
        // form.
        assertEquals("FEMALE" to "1990-05-17", shell.stub.profileOf("+380501234567"))
    }

    @Test
    fun accountIsDeletedInTwoSteps() {
        val main = openProfile()
        rule.onNodeWithText("Delete account").performClick()
        shell.waitFor { main.nav().currentDestination?.id == R.id.deleteAccountFirstStepFragment }
        // Both steps use the same button id; after navigation the lookup is expected to find the
        // second step's button.
        main.findViewById<android.view.View>(R.id.step_button)!!.performClick()
        shell.waitFor { main.nav().currentDestination?.id == R.id.deleteAccountSecondStepFragment }
        main.findViewById<android.view.View>(R.id.step_button)!!.performClick()
        // Deletion ends by starting an activity from the application context; a started intent is
        // what this waits for.
        shell.waitFor { shadowOf(shell.app).nextStartedActivity != null }
        assertEquals(null, shell.stub.profileOf("+380501234567"))
    }
}
