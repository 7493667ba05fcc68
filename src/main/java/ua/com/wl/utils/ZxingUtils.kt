package ua.com.wl.utils

import android.graphics.Bitmap
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import java.util.EnumMap
import ua.com.wl.data.properties.Configurator

/**
 * Generates a barcode or QR code as a [Bitmap].
 *
 * @param width The width of the resulting barcode image.
 * @param height The height of the resulting barcode image.
 * @param onColor The color to use for the barcode's active areas.
 * @param offColor The color to use for the barcode's inactive areas.
 * @param format The barcode format (e.g., CODE_128, QR_CODE).
 * @param message The content to encode as a barcode.
 * @return A [Bitmap] containing the barcode, or `null` if generation fails.
 */
fun createBarcodeBitmap(
    width: Int,
    height: Int,
    onColor: Int,
    offColor: Int,
    format: Configurator.BarcodeFormat,
    message: String?,
): Bitmap? {
    // Any encoding failure, such as unsupported content for the format, returns null instead of a
    // bitmap.
    val bitMatrix = try {
        val hints: MutableMap<EncodeHintType, Any> =
            EnumMap(EncodeHintType::class.java)
        // A zero margin removes the quiet zone the writer would otherwise add around the code.
        hints[EncodeHintType.MARGIN] = 0
        var encoding: String? = null
        if (message != null) {
            for (element in message) {
                // characters beyond Latin-1 need an explicit UTF-8 character set
                if (element > '\u00ff') {
                    encoding = "UTF-8"
                    break
                }
            }
        }
        if (encoding != null) {
            hints[EncodeHintType.CHARACTER_SET] = encoding
        }
        MultiFormatWriter().encode(
            message,
            format.toZxingFormat(),
            width,
            height,
            hints,
        )
    } catch (e: Exception) {
        return null
    }

    // Pixels are stored row by row, so each row starts at y * width; e.g. with width 300, row 2
    // starts at 600.
    val pixelData = IntArray(bitMatrix.width * bitMatrix.height)
    for (y in 0 until bitMatrix.height) {
        val offset = y * bitMatrix.width
        for (x in 0 until bitMatrix.width) {
            pixelData[offset + x] = if (bitMatrix.get(x, y)) onColor else offColor
        }
    }
    // The bitmap is sized from the encoded matrix, which may be larger than the requested width and
    // height.
    val bitmap = Bitmap.createBitmap(bitMatrix.width, bitMatrix.height, Bitmap.Config.ARGB_8888)
    bitmap.setPixels(pixelData, 0, bitMatrix.width, 0, 0, bitMatrix.width, bitMatrix.height)
    return bitmap
}
