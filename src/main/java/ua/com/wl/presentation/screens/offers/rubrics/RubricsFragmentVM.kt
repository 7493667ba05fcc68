package ua.com.wl.presentation.screens.offers.rubrics

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel

/** The view model of the rubrics layout; the layout binds it but reads none of its values. */
class RubricsFragmentVM(application: Application) : StatelessFragmentViewModel(application), Observable {
    private val callbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.add(callback)

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.remove(callback)
}
