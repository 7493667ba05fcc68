/*
 * Injects screens through lifecycle callbacks. An activity callback injects annotated activities.
 * For each fragment-hosting activity, it also registers a fragment callback that injects annotated
 * fragments before they attach.
 */
package ua.com.wl.core.di.dagger

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection

/**
 * Injects every activity and fragment marked [Injectable] as it is created. The application must
 * implement HasAndroidInjector; fragments find their injector in the closest parent fragment,
 * activity or application that implements it.
 */
object AppInjector {

    /**
     * Must run before the first activity is created; the application calls it in onCreate.
     */
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Fires during the activity's super.onCreate, so injected fields are ready only after
            // that call.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = inject(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun inject(activity: Activity) {
        if (activity.javaClass.isAnnotationPresent(Injectable::class.java)) {
            AndroidInjection.inject(activity)
        }
        (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                // Pre-attach runs before the fragment's onAttach and onCreate, so its fields are
                // set before it uses them.
                override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: android.content.Context) {
                    if (f.javaClass.isAnnotationPresent(Injectable::class.java)) {
                        AndroidSupportInjection.inject(f)
                    }
                }
            }, true
        )
    }
}
