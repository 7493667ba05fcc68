/*
 * Runs the app end to end for Robolectric tests. Constructing it starts a BackendStub, points
 * ApiFactory at its URL through a system property and clears Compose's dispatcher. signUp then
 * registers a user through the app's own DataModule objects, so that launch finds the user already
 * signed in. launch builds AuthActivity and then the MainActivity it starts. waitFor is the
 * polling loop every test uses to wait for asynchronous work.
 */
package ua.com.wl.presentation.screens.main

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import ua.com.wl.core.di.modules.data.DataModule
import ua.com.wl.dlp.core.network.ApiFactory
import ua.com.wl.dlp.data.api.requests.auth.authRequest
import ua.com.wl.dlp.data.api.requests.auth.code
import ua.com.wl.dlp.data.api.requests.auth.signUpRequest
import ua.com.wl.dlp.data.api.requests.consumer.profile.profileRequest
import ua.com.wl.presentation.screens.auth.AuthActivity

/** Starts the app from its launcher against the backend stand-in, as a signed-in user or a guest. */
class ShellTestSupport {
    /**
     * The property is set at construction, before any app code under test builds its client; each
     * test gets a new server with its own base URL and stops it in tearDown.
     */
    val stub: BackendStub = BackendStub.start().also { System.setProperty(ApiFactory.BASE_URL_PROPERTY, it.baseUrl) }
    val app: Application = RuntimeEnvironment.getApplication()

    init {
        resetComposeMainDispatcher()
    }

    /** Signs a consumer up on the stand-in, with the first shop chain chosen; the app then starts signed in. */
    fun signUp(phone: String = "+380501234567") = runBlocking {
        val module = DataModule(BackendStub.APPLICATION_ID)
        val store = module.authDataStore(app)
        val retrofit = module.retrofit(app, store)
        val auth = module.authInteractor(module.authApi(retrofit), store, module.uployalDatabase(app))
        auth.authenticate(authRequest { phone { phone }; flag { true } })
        auth.requestCode(code { phone { phone } })
        // As the app sends it: the phone as lastName, the code as password, the city id as firstName; the name follows.
        auth.signUp(signUpRequest { lastName = phone; firstName = "1"; password = stub.codeFor(phone) }, BackendStub.APPLICATION_ID)
        val consumer = module.consumerInteractor(app, module.consumerApi(retrofit), module.uployalDatabase(app),
            module.dhbHostDatabase(app), module.businessDataStore(app))
        // Choosing chain 1 here stores a chain, so launch does not stop at the chain selector.
        module.shopsInteractor(module.shopsApi(retrofit), module.dhbHostDatabase(app), module.businessDataStore(app), consumer).selectChain(1)
        consumer.updateProfile(profileRequest { firstName = "Ann" })
    }

    /** The last launched MainActivity's controller, which a recreation (as after a theme change) goes through. */
    lateinit var main: ActivityController<MainActivity>

    /** Runs the launcher activity with these extras and returns the MainActivity it opens. */
    fun launch(extras: Bundle = Bundle()): MainActivity {
        // skip_splash lets AuthActivity move on without its splash. The given extras, such as
        // notification data, ride along in the same intent.
        val auth = Robolectric.buildActivity(AuthActivity::class.java, Intent().putExtras(extras).putExtra("skip_splash", true)).setup()
        var next: Intent? = null
        // Robolectric records started intents rather than starting them, so the one AuthActivity
        // starts is taken from its shadow and used to build MainActivity.
        waitFor { shadowOf(auth.get()).nextStartedActivity?.also { next = it } != null }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().also { main = it }.get()
    }

    fun waitFor(condition: () -> Boolean) {
        // Polls for up to 20 seconds. Each round idles the main looper so posted work runs, checks
        // the condition, then sleeps 25 ms so background network and database threads can
        // progress.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        // fail throws an AssertionError, so a condition that never holds ends the test here.
        fail("condition not met")
    }
}

/** The navigation controller of the shown tab. */
fun MainActivity.nav() = currentNavController!!.value!!

/** Every fragment under [fm], nested ones included. */
fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

/**
 * Compose's main dispatcher, which paged lists collect on, is static and outlives Robolectric's reset of the main
 * looper between tests: a dispatch still pending when a test ended would hold back every later one, and paged
 * lists would never load. Each test starts it empty.
 */
fun resetComposeMainDispatcher() {
    // Reads and writes AndroidUiDispatcher's private fields by reflection. The pending queue and
    // the scheduled flag are reset together, so the next dispatch schedules a fresh run.
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    (AndroidUiDispatcher::class.java.getDeclaredField("toRunTrampolined").apply { isAccessible = true }.get(dispatcher) as ArrayDeque<*>).clear()
    AndroidUiDispatcher::class.java.getDeclaredField("scheduledTrampolineDispatch").apply { isAccessible = true }.setBoolean(dispatcher, false)
}
