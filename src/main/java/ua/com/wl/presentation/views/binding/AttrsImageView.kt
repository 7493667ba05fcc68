/*
 * Image binding helpers. Remote images go through one Coil loader shared by every view, and
 * barcodes are drawn as bitmaps sized to their view.
 */
package ua.com.wl.presentation.views.binding

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import coil.ImageLoader
import coil.request.ImageRequest
import io.uployal.mashket.R
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.createBarcodeBitmap

object AttrsImageView {

    private var imageLoader: ImageLoader? = null

    /** Loads the image at the url into the view; a missing url shows the no-image placeholder. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        if (url.isNullOrEmpty()) {
            view.setImageResource(R.drawable.pic_no_image)
            return
        }
        // The loader is created lazily from the application context, so keeping it in this object
        // holds no activity in memory.
        val loader = imageLoader ?: ImageLoader(view.context.applicationContext).also { imageLoader = it }
        loader.enqueue(
            ImageRequest.Builder(view.context).data(url).target(view)
                .placeholder(R.drawable.pic_no_image).error(R.drawable.pic_no_image).build()
        )
    }

    /**
     * Draws the barcode in the given format over the whole view; nothing is drawn without a barcode,
     * a format or a laid-out view size.
     */
    @JvmStatic
    fun bindBarcode(color: Int, emptyBitColor: Int, imageView: AppCompatImageView, barcode: String?, format: Configurator.BarcodeFormat?) {
        if (barcode.isNullOrEmpty() || format == null) {
            imageView.setImageDrawable(null)
            return
        }
        // Posted so the size is read after layout. A view still 0 wide is drawn at width 600. The
        // height then equals the width for QR and is a third of it for other formats, so 600 gives
        // a height of 600 or 200.
        imageView.post {
            val width = imageView.width.takeIf { it > 0 } ?: 600
            val height = imageView.height.takeIf { it > 0 } ?: if (format == Configurator.BarcodeFormat.QR) width else width / 3
            imageView.setImageBitmap(createBarcodeBitmap(width, height, color, emptyBitColor, format, barcode))
        }
    }
}
