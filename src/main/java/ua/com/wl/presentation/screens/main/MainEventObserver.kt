/*
 * Turns main-screen events into navigation on the activity's current nav controller. The branch is
 * picked by eventKind, fixed at construction, not by the event's runtime type. If the activity has
 * no current controller, nothing is navigated.
 */
package ua.com.wl.presentation.screens.main

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import io.uployal.mashket.R

// eventKind 0 handles shop requests, any other value handles city requests.
class MainEventObserver(
    private val activity: MainActivity,
    private val eventKind: Int
) : Observer<Any> {

    override fun onChanged(event: Any) {
        when (eventKind) {
            0 -> {
                // Throws ClassCastException if an event of another type arrives while eventKind is
                // 0.
                event as MainEvent.RequireShop
                activity.currentNavController?.value
                    ?.navigate(R.id.action_global_select_shop, bundleOf("nav_back_supported" to false))
            }
            else -> {
                // Throws ClassCastException for anything other than RequireCity when eventKind is
                // not 0.
                event as MainEvent.RequireCity
                // The graph is replaced first so that R.id.city is resolved in the shops graph by
                // the navigate call below.
                activity.currentNavController?.value?.setGraph(R.navigation.nav_nested_graph_shops)
                activity.currentNavController?.value?.navigate(
                    resId = R.id.city,
                    args = bundleOf(
                        "nav_back_supported" to false,
                        "only_update" to true,
                        "only_select_city" to false,
                        "screen" to "home"
                    )
                )
            }
        }
    }
}
