/*
 * Test that starts BackendStub, points the dlp.api.url property at it, launches AuthActivity, lets
 * the main looper run, then draws the decor view into a bitmap and saves it as a PNG. Native
 * graphics mode makes the drawing produce real pixels, and the qualifiers fix the screen size and
 * density.
 */
package ua.com.wl

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStub
import ua.com.wl.presentation.screens.auth.AuthActivity

/**
 * The start command (`mvn -B test -Dtest=AppStart`): starts the backend stand-in, launches the
 * app from its launcher activity and writes the first screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {
    @Test
    fun start() {
        val stub = BackendStub.start()
        // Set before the launch, so anything the app reads at startup sees the stub's address.
        System.setProperty("dlp.api.url", stub.baseUrl)
        ActivityScenario.launch(AuthActivity::class.java).onActivity { activity ->
            // Past the splash to the first screen the user meets.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val view = activity.window.decorView
            // The bitmap takes the decor view's laid-out size from the configured screen.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // basedir, when set, anchors the file in the project directory; otherwise the working
            // directory is used.
            val file = File(System.getProperty("basedir", "."), "target/start-screen.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("First screen: $file")
            // A non-empty file shows that the PNG was written.
            assertTrue(file.length() > 0)
        }
        stub.stop()
    }
}
