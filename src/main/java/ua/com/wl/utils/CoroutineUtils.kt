package ua.com.wl.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** Dispatcher of the app's background work (network, disk). */
val ioDispatcher: CoroutineDispatcher get() = Dispatchers.IO

/** Dispatcher of the main thread. */
val mainDispatcher: MainCoroutineDispatcher get() = Dispatchers.Main
