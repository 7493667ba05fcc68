/*
 * One assisted-injection contract per view model, which ViewModelFactories finds by the view
 * model's class.
 */
package ua.com.wl.core.di.dagger.factories.assisted

import android.os.Bundle
import androidx.lifecycle.ViewModel

/**
 * Assisted factory of a view model that takes the screen's arguments as its first constructor
 * parameter.
 */
interface ExtraAssistedStatelessViewModelFactory<VM : ViewModel> {
    fun create(args: Bundle): ViewModel
}
