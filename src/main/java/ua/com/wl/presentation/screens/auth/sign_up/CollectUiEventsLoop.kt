/*
 * Suspends while collecting the view model's UI events, routing each one to UiEventCollector.
 */
package ua.com.wl.presentation.screens.auth.sign_up

class CollectUiEventsLoop(private val vm: SignUpFragmentVM) {

    suspend fun run() {
        vm.uiEvents.collect(UiEventCollector(vm))
    }
}
