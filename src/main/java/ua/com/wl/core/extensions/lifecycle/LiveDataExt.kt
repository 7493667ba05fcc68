/*
 * LiveData helpers that choose the right setter for the calling thread and read a value that must
 * exist.
 */
package ua.com.wl.core.extensions.lifecycle

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Sets the value on the main thread, else posts it there. */
fun <T> MutableLiveData<T>.updateValue(value: T) {
    // postValue is deferred, so the value can't be read right after return.
    if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
}

/** The value, which must be set. */
fun <T> LiveData<T>.requireValue(): T = value ?: throw IllegalStateException("LiveData has no value")
