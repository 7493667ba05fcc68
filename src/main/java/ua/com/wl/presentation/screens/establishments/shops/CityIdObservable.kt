/*
 * Delegated property that writes each changed city id into the view model's cityIdFlow from an IO
 * coroutine.
 */
package ua.com.wl.presentation.screens.establishments.shops

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ua.com.wl.utils.ioDispatcher

internal class CityIdObservable(
    private val viewModel: ShopsFragmentVM
) : ObservableProperty<Int?>(null) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: Int?,
        newValue: Int?
    ) {
        if (newValue != oldValue) {
            // Cancelling first keeps an earlier write that has not yet started from running after
            // this newer one.
            viewModel.cityUpdateJob?.cancel()
            viewModel.cityUpdateJob = viewModel.viewModelScope.launch(ioDispatcher) {
                viewModel.cityIdFlow.value = newValue
            }
        }
    }
}
