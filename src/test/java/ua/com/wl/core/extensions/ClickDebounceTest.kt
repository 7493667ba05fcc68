package ua.com.wl.core.extensions

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.com.wl.core.extensions.widgets.onClickDebounced

@RunWith(RobolectricTestRunner::class)
class ClickDebounceTest {
    private val view = View(ApplicationProvider.getApplicationContext())
    private val scope = CoroutineScope(Dispatchers.Main)

    @Test
    fun firstClickRunsAndRepeatsWithinTheDelayAreDropped() {
        var clicks = 0
        view.onClickDebounced(1000L, scope = scope) { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun trailingModeRunsOnceAfterTheClicksStop() {
        var clicks = 0
        view.onClickDebounced(1000L, false, scope) { clicks++ }
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(0, clicks)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(1, clicks)
    }
}
