/*
 * Robolectric tests that launch AuthActivity against a BackendStub, whose address goes into the
 * "dlp.api.url" system property. They drive onboarding, phone entry, sign-in, sign-up with city
 * and toggle, the loyalty-card way and guest entry. The helpers poll the shown screen's navigation
 * destination while advancing the main looper, and read that screen's data binding. Other helpers
 * register consumers or read profiles over HTTP straight from the stub, so the tests can check the
 * results on the backend. One stub serves the whole class, and tests that change its registration
 * way or the URL set them back in finally blocks.
 */
package ua.com.wl.presentation.screens.auth

import android.content.Context
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkManagerImpl
import ua.com.wl.App
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import ua.com.wl.dlp.domain.exceptions.api.getApiExceptionTitle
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
import android.app.Activity
import com.google.zxing.client.android.Intents
import ua.com.wl.dlp.databinding.FragmentCardBindingImpl
import ua.com.wl.dlp.databinding.FragmentSignUpByLoyaltyCardBinding
import ua.com.wl.presentation.helpers.zxing.CapturePortraitActivity
import ua.com.wl.presentation.screens.card.CardFragment
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.main.nav
import ua.com.wl.presentation.screens.establishments.screen
import ua.com.wl.presentation.screens.main.resetComposeMainDispatcher

/** Onboarding, sign-in, sign-up and the guest entry from the launcher, through the DI graph and navigation, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartAndSignInTest {
    /**
     * The rule starts no activity; the tests start their own, and the rule only finds and taps
     * Compose nodes in them.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Context>()

    private fun launch(firstRun: Boolean = false, link: String? = null): ActivityScenario<AuthActivity> {
        // Reading the lazy stub starts it and sets "dlp.api.url" before the app can read the
        // address.
        stub.baseUrl
        resetComposeMainDispatcher()
        // Android starts the manifest's providers, Firebase's among them, before the application.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        // A new process has no WorkManager: the sign-in sync runs through this application's graph, not an earlier test's.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, (app as App).workManagerConfiguration))
        // Marks onboarding as seen unless firstRun, so the launch goes past it; a first run leaves
        // the stored flag untouched.
        if (!firstRun) app.getSharedPreferences("AppPreferences", 0).edit().putBoolean("show_onboarding", false).apply()
        // A link opens what the system finds for it, as a browser hands it on
        val intent = link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).addCategory(Intent.CATEGORY_BROWSABLE) }
            ?.also { it.component = app.packageManager.resolveActivity(it, 0)?.activityInfo?.let { a -> ComponentName(a.packageName, a.name) } }
        // Without a link, the plain AuthActivity intent is used.
        return ActivityScenario.launch(intent ?: Intent(app, AuthActivity::class.java))
    }

    /**
     * Polls up to 300 rounds. Each round advances the main looper by 50 ms of virtual time, runs
     * the check on the activity, then sleeps 40 ms of real time so the HTTP calls to the stub can
     * finish. Failing every round throws an AssertionError naming what was awaited.
     */
    private fun ActivityScenario<AuthActivity>.wait(what: String, check: (AuthActivity) -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            var done = false
            onActivity { done = check(it) }
            if (done) return
            Thread.sleep(40)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun ActivityScenario<AuthActivity>.at(id: Int) = wait("destination") { destination(it) == id }

    /**
     * Null until the nav host shows a screen; the NavController is found from the shown fragment
     * upwards.
     */
    private fun destination(a: AuthActivity) = screen(a)?.let { NavHostFragment.findNavController(it).currentDestination?.id }

    private fun screen(a: AuthActivity): Fragment? =
        (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun <B : ViewDataBinding> ActivityScenario<AuthActivity>.binding(): B {
        var b: B? = null
        // Throws if no screen is shown or if its root view has no data binding.
        onActivity { b = DataBindingUtil.getBinding(screen(it)!!.requireView()) }
        return b!!
    }

    /**
     * Idles the main looper after the block, so work the block posted has run before the next
     * step.
     */
    private fun ActivityScenario<AuthActivity>.ui(block: (AuthActivity) -> Unit) = onActivity(block).also { shadowOf(Looper.getMainLooper()).idle() }

    private fun ActivityScenario<AuthActivity>.mainStarted(): android.content.Intent? {
        var intent: android.content.Intent? = null
        // peekNextStartedActivity leaves the intent queued, so later calls see the same one.
        wait("MainActivity") { intent = shadowOf(it).peekNextStartedActivity(); intent != null }
        return intent
    }

    /**
     * Waits for the authentication screen first, so the phone field exists when text is typed into
     * it.
     */
    private fun ActivityScenario<AuthActivity>.enterPhone(phone: String) = at(R.id.authenticationFragment).also { ui {
        it.requireViewById<EditText>(R.id.phone_edit_text).setText(phone)
        it.requireViewById<View>(R.id.login_button).performClick()
    } }

    /** Calls the stand-in directly, as another device would; answers the JSON body. */
    private fun call(path: String, json: String? = null, token: String? = null): JsonObject =
        http.newCall(Request.Builder().url(stub.baseUrl + path).header("X-APPLICATION-ID", BackendStub.APPLICATION_ID)
            .apply { token?.let { header("Authorization", "JWT $it") } }
            .apply { json?.let { post(it.toRequestBody("application/json".toMediaType())) } }.build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /** Registers a consumer as the app does; answers the session token. */
    private fun register(phone: String): String {
        call("auth/code", """{"phone":"$phone"}""")
        // The stub's code for the phone serves as the password, and the phone is also sent as
        // lastName.
        return call("auth/sign-up", """{"lastName":"$phone","password":"${stub.codeFor(phone)}"}""")["token"].asString
    }

    private fun ActivityScenario<AuthActivity>.dialogTitle(code: String) = wait("dialog") {
        val dialog = ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog
        // Passes only when the latest dialog is a showing AlertDialog whose title is what
        // getApiExceptionTitle gives for the code.
        dialog?.isShowing == true && dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == getApiExceptionTitle(app, code)
    }

    private fun ActivityScenario<AuthActivity>.signUpForm(phone: String): FragmentSignUpBinding {
        enterPhone(phone)
        at(R.id.signUpFragment)
        val form = binding<FragmentSignUpBinding>()
        // Tapping the email field opens the city selector; after the pick, the field's text
        // becomes the city.
        ui { form.emailField.performClick() }
        at(R.id.authCitySelectorFragment)
        compose.onNodeWithText("Lviv").performClick()
        at(R.id.signUpFragment)
        // The binding is read again after coming back, rather than reusing the one taken before
        // the selector opened.
        return binding()
    }

    @Test
    fun signedInUserGoesOnToMain() {
        // A stored token sends the launch straight on to MainActivity.
        AuthDataStore(app).setToken("token")
        assertEquals(MainActivity::class.java.name, launch().mainStarted()?.component?.className)
    }

    @Test
    fun onboardingNextThenSkipLeadsToAuthentication() = launch(firstRun = true).run {
        at(R.id.onboardingFragment)
        ui { it.requireViewById<View>(R.id.further_btn).performClick() }
        // One Next moves the pager from page 0 to page 1.
        ui { assertEquals(1, it.requireViewById<ViewPager2>(R.id.onboarding_view_pager).currentItem) }
        ui { it.requireViewById<View>(R.id.close_onboarding_btn).performClick() }
        at(R.id.authenticationFragment)
        // Back leaves the app, as after the splash
        ui { it.onBackPressedDispatcher.onBackPressed(); assertTrue(it.isFinishing) }
        // Skipping stored the flag, so onboarding is not shown again.
        assertTrue(!app.getSharedPreferences("AppPreferences", 0).getBoolean("show_onboarding", true))
    }

    @Test
    fun onboardingNextAsksForLocationAndNotificationsThenLeadsToAuthenticationForGood() {
        launch(firstRun = true).run {
            at(R.id.onboardingFragment)
            fun next() = ui { it.requireViewById<View>(R.id.further_btn).performClick() }
            // The system's permission dialog answers the request the activity started, as it does on a device
            fun answer(result: Int) = ui { a -> shadowOf(a).lastRequestedPermission.requestedPermissions.let { asked ->
                shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                    Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size) { result })) } }
            // After the third Next the activity has requested a permission, which is granted here,
            // and the pager stands at page 3.
            repeat(3) { next() }
            answer(PackageManager.PERMISSION_GRANTED)
            ui { assertEquals(3, it.requireViewById<ViewPager2>(R.id.onboarding_view_pager).currentItem) }
            repeat(2) { next() }
            // Two Nexts later a second request is denied, and onboarding still ends on
            // authentication.
            answer(PackageManager.PERMISSION_DENIED)
            at(R.id.authenticationFragment)
        }
        // A second first-run launch also starts at authentication, so the end of onboarding was
        // stored.
        launch(firstRun = true).at(R.id.authenticationFragment)
    }

    @Test
    fun newPhoneGoesToSignUpAndKnownPhoneToSignIn() {
        // A phone the stub does not know leads to sign-up; a registered one leads to sign-in.
        launch().run { enterPhone("+380501110001"); at(R.id.signUpFragment) }
        register("+380501110002")
        launch().run { enterPhone("+380501110002"); at(R.id.signInFragment) }
    }

    @Test
    fun signInWithCodeStoresTokenAndOpensMain() = launch().run {
        register("+380501110003")
        enterPhone("+380501110003")
        at(R.id.signInFragment)
        val form = binding<FragmentSignInBinding>()
        // Typing into the code field is enough to submit it. The code is "0000" unless that is the
        // right one, in which case it is "1111", so this attempt is always wrong.
        ui { form.codeField.setText("0000".takeIf { it != stub.codeFor("+380501110003") } ?: "1111") }
        dialogTitle("WRONG_PASSWORD")
        // A new code is requested before the right one is typed, and codeFor is read after that
        // request.
        call("auth/code", """{"phone":"+380501110003"}""")
        ui { form.codeField.setText(stub.codeFor("+380501110003")) }
        assertEquals(MainActivity::class.java.name, mainStarted()?.component?.className)
        assertTrue(AuthDataStore(app).getToken() != null)
    }

    @Test
    fun signUpWithNameCityTermsAndInviteLink() {
        val inviter = register("+380501110004")
        // The inviter's referral code goes into the invite link on the app's link host.
        val code = call("consumer/profile", token = inviter)["referralCode"].asString
        launch(link = "https://${app.getString(R.string.dlp_link_host)}/i/$code").run {
            val form = signUpForm("+380501110005")
            // The city picked in signUpForm shows in the email field.
            wait("city") { form.emailField.text.toString() == "Lviv" }
            ui { form.nameField.setText("Olha"); form.passwordField.setText(stub.codeFor("+380501110005")) }
            // onNode needs exactly one toggleable node on the screen, and that node is tapped
            // before submitting.
            compose.onNode(isToggleable()).performClick()
            ui { form.submitButton.performClick() }
            assertEquals(MainActivity::class.java.name, mainStarted()?.component?.className)
        }
        val me = call("consumer/profile", token = AuthDataStore(app).getToken())
        assertEquals("Olha", me["firstName"].asString)
        // Lviv, picked in the selector, is expected as city id 2 in the new profile, and the new
        // consumer is expected as the inviter's first referral.
        assertEquals(2, me["city"].asJsonObject["id"].asInt)
        assertEquals("Olha", call("consumer/referrals", token = inviter)["data"].asJsonObject["items"].asJsonArray[0].asJsonObject["firstName"].asString)
    }

    @Test
    fun citySelectorTellsWhenTheCitiesCannotBeLoaded() {
        // A second stub serves this test alone, so it can be stopped without stopping the shared
        // one.
        val own = BackendStub.start()
        // Starting the shared stub now sets its address first, so launch reading stub.baseUrl
        // later cannot overwrite this test's own address.
        stub.baseUrl
        System.setProperty("dlp.api.url", own.baseUrl)
        try {
            launch().run {
                enterPhone("+380501110008")
                at(R.id.signUpFragment)
                // Stopped after the sign-up screen is reached, so only the city request that
                // follows fails.
                own.stop()
                // Clears earlier toasts, so the wait sees only one raised from here on.
                ShadowToast.reset()
                ui { binding<FragmentSignUpBinding>().emailField.performClick() }
                at(R.id.authCitySelectorFragment)
                wait("toast") { !ShadowToast.getTextOfLatestToast().isNullOrBlank() }
            }
        } finally {
            // Points the app back at the shared stub for the tests that follow.
            System.setProperty("dlp.api.url", stub.baseUrl)
        }
    }

    @Test
    fun loyaltyCardWayScansOrTypesTheCardAndSignsUpWithIt() = launch().run {
        // Switches the stub to the loyalty-card way; the finally block sets it back to SIMPLE.
        stub.registrationWay = "BINDING_BY_LOYALTY_CARD"
        try {
            val form = signUpForm("+380501110006")
            ui { form.nameField.setText("Olha"); form.passwordField.setText(stub.codeFor("+380501110006")) }
            compose.onNode(isToggleable()).performClick()
            ui { form.submitButton.performClick() }
            at(R.id.signUpByLoyaltyCardFragment)
            // Back reaches the form, which stays until the next card-status answer
            ui { it.onBackPressedDispatcher.onBackPressed() }
            at(R.id.signUpFragment)
            // Idling a second of virtual time must leave the destination unchanged.
            ui { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); assertEquals(R.id.signUpFragment, destination(it)) }
            ui { form.submitButton.performClick() }
            at(R.id.signUpByLoyaltyCardFragment)
            val card = binding<FragmentSignUpByLoyaltyCardBinding>()
            // The scanner answers as zxing's CaptureManager does, with the number under SCAN_RESULT.
            fun scan(number: String) = ui {
                card.scanButton.performClick()
                val scanner = shadowOf(it).nextStartedActivity
                assertEquals(CapturePortraitActivity::class.java.name, scanner.component?.className)
                shadowOf(it).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, number))
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            }
            // An empty scan leaves the number empty and the barcode hidden; a real number fills
            // the field and shows the barcode.
            scan("")
            ui { assertEquals("" to View.GONE, card.cardNumberField.text.toString() to card.barcodeImage.visibility) }
            scan("4820000000017")
            ui { assertEquals("4820000000017" to View.VISIBLE, card.cardNumberField.text.toString() to card.barcodeImage.visibility) }
            // The number typed over the scanned one is what signs up, as the card shown later
            // holds it.
            ui { card.cardNumberField.setText("4820000000024"); card.continueButton.performClick() }
            // MainActivity is built by hand from the intent AuthActivity started.
            val main = Robolectric.buildActivity(MainActivity::class.java, mainStarted()).setup().get()
            // A first start without a chain asks for one; the card button leads on from there.
            repeat(400) { if (main.nav().currentDestination?.id != R.id.shopChainSelectorFragment) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) } }
            main.binding!!.cardButton.performClick()
            // The card shows the code the stand-in makes of the consumer's card number.
            val shown = { (main.screen<CardFragment>()?.binding as? FragmentCardBindingImpl)?.cardNumberText?.text?.toString() }
            // Same polling, until the text reads "QR-" followed by the typed number,
            // 4820000000024.
            repeat(400) { if (shown() != "QR-4820000000024") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) } }
            assertEquals("QR-4820000000024", shown())
        } finally { stub.registrationWay = "SIMPLE" }
    }

    @Test
    fun guestGoesIntoTheMainScreensWithoutRegistration() = launch().run {
        at(R.id.authenticationFragment)
        ui { it.requireViewById<View>(R.id.continue_without_registration_text).performClick() }
        val intent = mainStarted()!!
        // Guest entry marks the intent with LOGIN_WITHOUT_REGISTRATION.
        assertTrue(intent.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false))
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // No chain is chosen yet, so the guest is asked for one first.
        compose.waitUntil(20000) { main.nav().currentDestination?.id == R.id.shopChainSelectorFragment && compose.onAllNodesWithText("Corner Cafe").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Corner Cafe").performClick()
        // After the chain is picked, the DEMO_USER text shows.
        compose.waitUntil(20000) { compose.onAllNodesWithText(app.getString(R.string.DEMO_USER)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun errors_emptyPhoneShowsTheBackendsTitle() = launch().run {
        // An empty phone ends in a dialog titled for the MOBILE_PHONE_INVALID code.
        enterPhone("")
        dialogTitle("MOBILE_PHONE_INVALID")
    }

    @Test
    fun errors_noNetworkShowsAToast() {
        // With the default network inactive, submitting a phone is expected to show the
        // no-connection toast.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        launch().run {
            enterPhone("+380501110007")
            wait("toast") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.NO_CONNECTION_DESCRIPTION) }
        }
    }

    companion object {
        /**
         * Started once, on first use by this class's tests, with its address published in
         * "dlp.api.url" as it starts.
         */
        val stub: BackendStub by lazy { BackendStub.start().also { System.setProperty("dlp.api.url", it.baseUrl) } }
        private val http = OkHttpClient()
    }
}
