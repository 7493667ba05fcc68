package ua.com.wl.core.extensions.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext

/** The context of the view model's scope: work in it ends when the view model is cleared. */
fun ViewModel.viewModelContext(): CoroutineContext = viewModelScope.coroutineContext
