package ua.com.wl

import android.app.Application
import androidx.work.Configuration
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import ua.com.wl.core.di.dagger.AppComponent
import ua.com.wl.core.di.dagger.AppInjector
import ua.com.wl.core.di.dagger.DaggerAppComponent

/**
 * The application: builds the DI graph, injects the activities and fragments marked @Injectable
 * and hands WorkManager the app's worker factory.
 */
class App : Application(), HasAndroidInjector, Configuration.Provider {

    lateinit var component: AppComponent

    override fun onCreate() {
        super.onCreate()
        component = DaggerAppComponent.factory().create(this)
        AppInjector.init(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = component.androidInjector()

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(component.workerFactory()).build()
}
