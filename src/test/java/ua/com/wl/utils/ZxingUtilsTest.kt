/*
 * Draws barcodes with createBarcodeBitmap under Robolectric and reads their pixels back to check
 * size, colours and bar shape, and that content the format cannot encode gives null.
 */
package ua.com.wl.utils

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.data.properties.Configurator

@RunWith(RobolectricTestRunner::class)
class ZxingUtilsTest {

    @Test
    fun drawsTheConfiguredFormatInTheGivenColours() {
        val format = Configurator(mapOf("DLP_BARCODE_FORMAT" to "CODE_128")).barcodeFormat
        val bitmap = createBarcodeBitmap(300, 100, Color.BLACK, Color.WHITE, format, "2000123456789")
        assertNotNull(bitmap)
        assertEquals(300, bitmap!!.width)
        // Row 50 is mid-height of the 100-pixel bitmap; only the two given colours may appear
        // along it.
        val colours = (0 until 300).map { bitmap.getPixel(it, 50) }.toSet()
        assertEquals(setOf(Color.BLACK, Color.WHITE), colours)
        // The format from an empty Configurator must accept Cyrillic text.
        assertNotNull(createBarcodeBitmap(200, 200, Color.BLACK, Color.WHITE, Configurator().barcodeFormat, "ЛОЯЛЬНІСТЬ"))
    }

    @Test
    fun contentTheFormatCannotHoldGivesNoBitmap() {
        // CODE_128 cannot encode this character, so the function returns null rather than
        // throwing.
        assertNull(createBarcodeBitmap(300, 100, Color.BLACK, Color.WHITE, Configurator.BarcodeFormat.CODE_128, "\u0416"))
    }

    @Test
    fun barcodeLongerThanTheGivenWidthKeepsItsBarsUpright() {
        val bitmap = createBarcodeBitmap(50, 20, Color.BLACK, Color.WHITE, Configurator.BarcodeFormat.CODE_128, "2000123456789")!!
        val row = { y: Int -> (0 until bitmap.width).map { bitmap.getPixel(it, y) } }
        (1 until bitmap.height).forEach { assertEquals(row(0), row(it)) }
    }
}
