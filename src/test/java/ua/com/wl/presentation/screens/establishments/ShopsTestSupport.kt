package ua.com.wl.presentation.screens.establishments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ua.com.wl.core.di.modules.data.DataModule
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.main.ShellTestSupport

/** The shops screens' test helpers over [ShellTestSupport]: the signed-in shell, its screens and stored city/chain. */
fun ShellTestSupport.start(): MainActivity {
    signUp()
    return launch().also { main -> waitFor { main.currentNavController?.value?.currentDestination != null } }
}

fun MainActivity.nav() = currentNavController!!.value!!

fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

inline fun <reified F : Fragment> MainActivity.screen(): F? =
    all(supportFragmentManager).filterIsInstance<F>().firstOrNull { it.isAdded && it.view != null }

fun ShellTestSupport.citiesDao() = DataModule("").dhbHostDatabase(app).citiesDao()
