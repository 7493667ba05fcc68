/*
 * Drives the generated error-stub binding directly. It sets a UiState, a visibility and a retry
 * listener, then flushes them, and checks which message the failure maps to, that the visibility
 * reaches the root view and that the retry button calls the listener. An Empty state that wraps a
 * Failure is expected to show the message of the failure it wraps.
 */
package ua.com.wl.dlp.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import io.uployal.mashket.R
import java.io.IOException
import java.net.ConnectException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ua.com.wl.presentation.screens.UiState

@RunWith(RobolectricTestRunner::class)
class ErrorStubBindingTest {

    /**
     * Wrapping the application in AppTheme lets the layout resolve its theme attributes when
     * inflated outside an activity.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    // Built the way the mapper builds it: with no DataBindingComponent.
    private fun stub(): LayoutStubErrorPageBinding =
        LayoutStubErrorPageBindingImpl(LayoutInflater.from(context).inflate(R.layout.layout_stub_error_page, null), null)

    @Test
    fun failureShowsItsMessageAndRetryReachesTheListener() {
        val binding = stub()
        var retried = false
        binding.setUiState(UiState.Failure(ConnectException()))
        binding.setVisibility(View.VISIBLE)
        binding.setOnRetryListener { retried = true }
        // Data binding applies variables on a later frame; flushing here makes the text and
        // visibility readable by the assertions that follow.
        binding.executePendingBindings()

        // A ConnectException is expected to map to the server-update text, not to the
        // no-connection text that a plain IOException gets below.
        assertEquals(context.getString(R.string.SERVER_UPDATE_DESCRIPTION), binding.errorMessage.text.toString())
        assertEquals(View.VISIBLE, binding.root.visibility)
        binding.retryButton.performClick()
        assertTrue(retried)
    }

    @Test
    fun emptyStateShowsTheFailureItWrapsAndVisibilityHidesTheStub() {
        val binding = stub()
        // The inner Failure decides the message, as the no-connection assertion shows.
        binding.setUiState(UiState.Empty(UiState.Failure(IOException())))
        binding.setVisibility(View.GONE)
        binding.executePendingBindings()

        assertEquals(context.getString(R.string.NO_CONNECTION_DESCRIPTION), binding.errorMessage.text.toString())
        assertEquals(View.GONE, binding.root.visibility)
    }
}
