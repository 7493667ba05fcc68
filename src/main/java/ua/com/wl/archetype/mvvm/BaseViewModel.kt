package ua.com.wl.archetype.mvvm

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Base of the app's view models; it holds the application.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application)
