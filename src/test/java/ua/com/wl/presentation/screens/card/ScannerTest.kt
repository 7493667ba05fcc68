/*
 * Builds CapturePortraitActivity directly with Robolectric. It checks that the flash button
 * toggles both the activity's isScanning flag and its own label, and that the torch icon leaves
 * isScanning on.
 */
package ua.com.wl.presentation.screens.card

import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.com.wl.presentation.helpers.zxing.CapturePortraitActivity

/** The portrait scanner starts and its buttons turn the torch on and off. */
@RunWith(RobolectricTestRunner::class)
class ScannerTest {
    @Test
    fun scannerStartsAndTogglesTheTorch() {
        // Declared before the activity is built, so the camera flash feature is already present
        // when the screen sets up its buttons.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val scanner = Robolectric.buildActivity(CapturePortraitActivity::class.java).setup().get()
        val button = scanner.binding.flashButton
        assertTrue(button.isShown)
        button.performClick()
        // Flag and label are paired to compare both in one assertion; the first tap turns the
        // torch on.
        assertEquals(true to "Turn off the flash", scanner.isScanning to button.text.toString())
        button.performClick()
        assertEquals(false to "Turn on the flash", scanner.isScanning to button.text.toString())
        // The torch icon goes through LinkClickListener's torch branch.
        scanner.binding.torchId.performClick()
        assertTrue(scanner.isScanning)
    }
}
