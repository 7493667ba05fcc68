/*
 * Reads the app's own package info once, when the view model is built, and exposes its label and
 * version name for binding; either may be null.
 */
package ua.com.wl.presentation.screens.about

import android.app.Application
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel

/** The app's name and version, from its package info. */
class AboutDeveloperFragmentVM(application: Application) : StatelessFragmentViewModel(application) {
    private val info = application.packageManager.getPackageInfo(application.packageName, 0)
    val appName = info.applicationInfo?.loadLabel(application.packageManager)?.toString()
    val version: String? = info.versionName
}
