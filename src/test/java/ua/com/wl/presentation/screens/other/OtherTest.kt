/*
 * Signs up, opens the other tab of MainActivity and checks that the profile's name and phone are
 * shown, then signs out through the confirmation dialog. Sign-out is proven twice: MainActivity
 * starts AuthActivity, and a DataModule built anew reads no token from the auth store.
 */
package ua.com.wl.presentation.screens.other

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import io.uployal.mashket.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub
import ua.com.wl.core.di.modules.data.DataModule
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.presentation.screens.main.ShellTestSupport

/** The other hub shows the profile, and signing out returns to authentication. */
@RunWith(RobolectricTestRunner::class)
class OtherTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val shell = ShellTestSupport()

    @After
    fun tearDown() = shell.stub.stop()

    @Test
    fun showsProfileAndSignsOut() {
        shell.signUp()
        val main = shell.launch()
        main.binding!!.navigationView.selectedItemId = R.id.nav_graph_main_other
        // runCatching turns the failed assertion into false, so waitFor keeps polling until the
        // profile has loaded.
        shell.waitFor { runCatching { compose.onNodeWithText("Ann").assertExists() }.isSuccess }
        compose.onNodeWithText("+380501234567").assertExists()
        compose.onNodeWithText("Log out").performScrollTo().performClick()
        shell.waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var restart: Intent? = null
        // nextStartedActivity removes the intent it returns from Robolectric's queue, so it is
        // kept in restart the moment it is non-null.
        shell.waitFor { shadowOf(main).nextStartedActivity?.also { restart = it } != null }
        assertEquals(AuthActivity::class.java.name, restart!!.component!!.className)
        // null here means the token was erased from storage, not only dropped from memory.
        assertNull(DataModule(BackendStub.APPLICATION_ID).authDataStore(shell.app).getToken())
    }
}
