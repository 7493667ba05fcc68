/*
 * Lists what the application takes from the graph. Its only outside input is the application,
 * bound through Factory.create when the app starts. DaggerAppComponent implements every accessor
 * and builds the graph from DataModule.
 */
package ua.com.wl.core.di.dagger

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import dagger.BindsInstance
import dagger.Component
import dagger.android.DispatchingAndroidInjector
import javax.inject.Singleton
import ua.com.wl.core.di.modules.data.DataModule
import ua.com.wl.data.preferences.AppPreferences
import ua.com.wl.data.properties.Configurator
import ua.com.wl.core.di.dagger.factories.ViewModelFactories
import ua.com.wl.core.di.dagger.factories.assisted.AssistedWorkerFactory

/**
 * The application's object graph. [DaggerAppComponent] is its hand-written implementation: each
 * screen adds its injector factory to the android injector map, each view model its provider or
 * assisted factory, each worker its assisted factory.
 */
@Singleton
@Component(modules = [DataModule::class])
interface AppComponent {
    /** Injects the activities and fragments; the application hands it out as HasAndroidInjector. */
    fun androidInjector(): DispatchingAndroidInjector<Any>

    /**
     * View models that take no screen arguments, looked up by class.
     */
    fun viewModelFactory(): ViewModelProvider.Factory

    /**
     * View models that take screen arguments, built through assisted factories.
     */
    fun viewModelFactories(): ViewModelFactories

    /** The app's settings, also handed to Koin for the classes that read them from there. */
    fun configurator(): Configurator

    /** The app's settings store, whose theme the application applies. */
    fun appPreferences(): AppPreferences

    /** WorkManager's factory of the app's workers. */
    fun workerFactory(): AssistedWorkerFactory

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance application: Application): AppComponent
    }
}
