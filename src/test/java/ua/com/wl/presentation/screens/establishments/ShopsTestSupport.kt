/*
 * Test helpers for the shop screens on top of ShellTestSupport. start signs up and launches, then
 * waits until the shown tab has a destination. screen finds a live fragment of a type anywhere in
 * the fragment tree. citiesDao opens the stored cities and chains.
 */
package ua.com.wl.presentation.screens.establishments

import androidx.fragment.app.Fragment
import ua.com.wl.core.di.modules.data.DataModule
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.main.ShellTestSupport
import ua.com.wl.presentation.screens.main.all

/** The shops screens' test helpers over [ShellTestSupport]: the signed-in shell, its screens and stored city/chain. */
fun ShellTestSupport.start(): MainActivity {
    signUp()
    return launch().also { main -> waitFor { main.currentNavController?.value?.currentDestination != null } }
}

/**
 * Only a fragment that is added and still has a view counts, so pages or screens whose views were
 * destroyed are skipped.
 */
inline fun <reified F : Fragment> MainActivity.screen(): F? =
    all(supportFragmentManager).filterIsInstance<F>().firstOrNull { it.isAdded && it.view != null }

fun ShellTestSupport.citiesDao() = DataModule("").dhbHostDatabase(app).citiesDao()
