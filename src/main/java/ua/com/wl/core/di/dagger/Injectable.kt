package ua.com.wl.core.di.dagger

/**
 * Marks an activity or fragment whose @Inject fields [AppInjector] fills when it is created.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Injectable
