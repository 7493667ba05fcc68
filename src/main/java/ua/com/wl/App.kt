/*
 * Starts the app's object graph and wires it into everything that needs it at startup. The
 * component must be built first, since the injector and the theme code below both read it. The
 * Koin module closes over the component, so Koin returns the graph's own Configurator.
 */
package ua.com.wl

import android.app.Application
import androidx.work.Configuration
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import ua.com.wl.core.di.dagger.AppComponent
import ua.com.wl.core.di.dagger.AppInjector
import ua.com.wl.core.di.dagger.DaggerAppComponent
import ua.com.wl.utils.theme_settings.AppTheme

/**
 * The application: builds the DI graph, injects the activities and fragments marked @Injectable,
 * starts Koin, applies the stored theme and hands WorkManager the app's worker factory.
 */
class App : Application(), HasAndroidInjector, Configuration.Provider {

    /**
     * Set only in onCreate; reading it before that throws.
     */
    lateinit var component: AppComponent

    /** Lives as long as the application, so the theme listener it holds does. */
    private val scope = MainScope()

    override fun onCreate() {
        super.onCreate()
        component = DaggerAppComponent.factory().create(this)
        // Registered before any activity exists, so the first activity is injected too.
        AppInjector.init(this)
        // The stored theme holds from the start, and each one chosen in the settings applies at once.
        val preferences = component.appPreferences()
        AppTheme.apply(preferences.theme)
        scope.launch { preferences.themeFlow.collect { AppTheme.apply(it) } }
        // BookingsAdapter reads the configurator from Koin: Koin holds this graph's one instance.
        // A new application (each test has one) replaces the Koin of the one before.
        stopKoin()
        startKoin { modules(module { single { component.configurator() } }) }
    }

    override fun androidInjector(): AndroidInjector<Any> = component.androidInjector()

    /**
     * Read by WorkManager when it initializes on demand; each read builds a fresh Configuration
     * around a new worker factory.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(component.workerFactory()).build()
}
