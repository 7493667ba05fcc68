package ua.com.wl.presentation.screens.auth

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.uployal.mashket.R
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStub
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.databinding.FragmentSignInBinding
import ua.com.wl.dlp.databinding.FragmentSignUpBinding
import ua.com.wl.presentation.screens.main.MainActivity

/** Jobs J1–J7 from the launcher, through the DI graph and navigation, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartAndSignInTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Context>()

    private fun launch(firstRun: Boolean = false): ActivityScenario<AuthActivity> {
        stub.baseUrl
        if (!firstRun) app.getSharedPreferences("AppPreferences", 0).edit().putBoolean("show_onboarding", false).apply()
        return ActivityScenario.launch(AuthActivity::class.java)
    }

    private fun ActivityScenario<AuthActivity>.wait(what: String, check: (AuthActivity) -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            var done = false
            onActivity { done = check(it) }
            if (done) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun ActivityScenario<AuthActivity>.at(id: Int) = wait("destination") { destination(it) == id }

    private fun destination(a: AuthActivity) = screen(a)?.let { NavHostFragment.findNavController(it).currentDestination?.id }

    private fun screen(a: AuthActivity): Fragment? =
        (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun <B : ViewDataBinding> ActivityScenario<AuthActivity>.binding(): B {
        var b: B? = null
        onActivity { b = DataBindingUtil.getBinding(screen(it)!!.requireView()) }
        return b!!
    }

    private fun ActivityScenario<AuthActivity>.ui(block: (AuthActivity) -> Unit) = onActivity(block).also { shadowOf(Looper.getMainLooper()).idle() }

    private fun ActivityScenario<AuthActivity>.mainStarted(): android.content.Intent? {
        var intent: android.content.Intent? = null
        wait("MainActivity") { intent = shadowOf(it).peekNextStartedActivity(); intent != null }
        return intent
    }

    private fun ActivityScenario<AuthActivity>.enterPhone(phone: String) = ui {
        it.requireViewById<EditText>(R.id.phone_edit_text).setText(phone)
        it.requireViewById<View>(R.id.login_button).performClick()
    }

    /** Registers a consumer with the stand-in directly, as another device would have. */
    private fun register(phone: String) {
        fun post(path: String, json: String) = http.newCall(Request.Builder().url(stub.baseUrl + path)
            .header("X-APPLICATION-ID", BackendStub.APPLICATION_ID)
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().close()
        post("auth/code", """{"phone":"$phone"}""")
        post("auth/sign-up", """{"phone":"$phone","password":"${stub.codeFor(phone)}"}""")
    }

    @Test
    fun j1_signedInUserGoesOnToMain() {
        AuthDataStore(app).setToken("token")
        assertEquals(MainActivity::class.java.name, launch().mainStarted()?.component?.className)
    }

    companion object {
        val stub: BackendStub by lazy { BackendStub.start().also { System.setProperty("dlp.api.url", it.baseUrl) } }
        private val http = OkHttpClient()
    }
}
