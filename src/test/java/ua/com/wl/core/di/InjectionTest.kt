/*
 * Checks that the application's dependency graph fills a fragment's injected fields once the
 * fragment is created inside a host activity.
 */
package ua.com.wl.core.di

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ua.com.wl.App
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragment
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragmentVM

@RunWith(RobolectricTestRunner::class)
class InjectionTest {

    @Test
    fun theAppGraphFillsAHostedFragmentsInjectedFields() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AuthenticationFragment()
        // A max state of CREATED runs the fragment through onCreate without a view, and commitNow
        // applies it before the asserts.
        activity.supportFragmentManager.beginTransaction()
            .add(fragment, null)
            .setMaxLifecycle(fragment, Lifecycle.State.CREATED)
            .commitNow()
        // The country comes from the app's configuration, since this test sets no value.
        assertEquals("UKRAINE", fragment.configurator.getString("DLP_COUNTRY", ""))
        // The default of true means this also passes when the key is absent.
        assertTrue(fragment.appPreferences.sharedPreferences.getBoolean("show_call_permission", true))
        val vm = fragment.viewModelFactory.create(AuthenticationFragmentVM::class.java)
        // The identity check shows the factory hands the view model this very application
        // instance.
        assertTrue(vm.getApplication<App>() === app)
    }
}
