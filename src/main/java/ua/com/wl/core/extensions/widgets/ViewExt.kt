/*
 * View helpers for clicks, enabled state, visibility, the soft keyboard, scrolling and text input.
 * onClickDebounced keeps one job per listener and checks it on each click. textChanges turns a
 * TextWatcher into a cold flow that lives as long as its collector.
 */
package ua.com.wl.core.extensions.widgets

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * Runs [block] on click at most once per [delay] ms. With [triggerFirstEvent] the first click runs
 * at once and the clicks within the next [delay] ms are dropped; without it the click runs once
 * the view has had no click for [delay] ms. The wait runs in [scope], else in the scope of the
 * view's lifecycle owner; with neither, each click runs at once.
 */
fun View.onClickDebounced(
    delay: Long = 500L,
    triggerFirstEvent: Boolean = true,
    scope: CoroutineScope? = null,
    block: () -> Unit
) {
    // Each call of onClickDebounced gets its own job, shared by every click of that listener.
    var job: Job? = null
    setOnClickListener {
        // With triggerFirstEvent and a delay of 500, clicks at 0, 200 and 600 ms run the block at
        // 0 and 600. Without it, clicks at 0 and 300 cancel the first wait and run the block once,
        // at 800.
        if (job?.isActive == true) {
            if (triggerFirstEvent) return@setOnClickListener
            job?.cancel()
        }
        // The scope is resolved on each click, so a view that gains a lifecycle owner later is
        // debounced from then on.
        val clickScope = scope ?: findViewTreeLifecycleOwner()?.lifecycleScope
        if (clickScope == null) {
            block()
        } else if (triggerFirstEvent) {
            block()
            // The job only marks the quiet period; the block has already run.
            job = clickScope.launch { delay(delay) }
        } else {
            job = clickScope.launch {
                delay(delay)
                block()
            }
        }
    }
}

fun View.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
}

fun View.hide() {
    visibility = View.GONE
}

/** Focuses the view and opens the soft keyboard for it once the view is laid out. */
fun View.showKeyboard() {
    post(ShowKeyboardTask(this, context.getSystemService(InputMethodManager::class.java)))
}

fun View.hideKeyboard() {
    // Does nothing when the service is missing.
    context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(windowToken, 0)
}

fun RecyclerView.scrollToTop() {
    scrollToPosition(0)
}

/** The text of the view: its current text first, then each change. */
fun TextView.textChanges(): Flow<String> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            trySend(s?.toString().orEmpty())
        }
    }
    trySend(text.toString())
    addTextChangedListener(watcher)
    // Removes the watcher when the collector stops, so a finished collection leaves no listener on
    // the view.
    awaitClose { removeTextChangedListener(watcher) }
}
