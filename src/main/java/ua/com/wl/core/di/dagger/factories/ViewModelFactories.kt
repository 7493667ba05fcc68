/*
 * Two ViewModelProvider factories over Dagger's class-keyed maps. ViewModelFactory builds a view
 * model straight from its provider. extraAssistedStatelessFactory captures a screen's argument
 * bundle and passes it to the assisted factory found for the class. Both look up the exact
 * requested class and throw IllegalArgumentException when it has no entry.
 */
package ua.com.wl.core.di.dagger.factories

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory

/**
 * Builds view models by class: [ViewModelFactories.extraAssistedStatelessFactory] through their
 * assisted factories (screen arguments first), this one through their plain providers.
 */
class ViewModelFactory(
    private val providers: Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        (providers[modelClass] ?: throw IllegalArgumentException("No view model $modelClass")).get() as T
}

class ViewModelFactories(
    private val assistedFactories: Map<Class<out ViewModel>, Provider<ExtraAssistedStatelessViewModelFactory<*>>>
) {
    /**
     * Null arguments become an empty Bundle, so the assisted factory always gets a bundle.
     */
    fun extraAssistedStatelessFactory(args: Bundle?): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                (assistedFactories[modelClass] ?: throw IllegalArgumentException("No view model $modelClass"))
                    .get().create(args ?: Bundle()) as T
        }
}
