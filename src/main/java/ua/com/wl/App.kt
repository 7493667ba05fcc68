package ua.com.wl

import android.app.Application
import androidx.work.Configuration
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import ua.com.wl.core.di.dagger.AppComponent
import ua.com.wl.core.di.dagger.AppInjector
import ua.com.wl.core.di.dagger.DaggerAppComponent

/**
 * The application: builds the DI graph, injects the activities and fragments marked @Injectable,
 * starts Koin and hands WorkManager the app's worker factory.
 */
class App : Application(), HasAndroidInjector, Configuration.Provider {

    lateinit var component: AppComponent

    override fun onCreate() {
        super.onCreate()
        component = DaggerAppComponent.factory().create(this)
        AppInjector.init(this)
        // BookingsAdapter reads the configurator from Koin: Koin holds this graph's one instance.
        // A new application (each test has one) replaces the Koin of the one before.
        stopKoin()
        startKoin { modules(module { single { component.configurator() } }) }
    }

    override fun androidInjector(): AndroidInjector<Any> = component.androidInjector()

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(component.workerFactory()).build()
}
