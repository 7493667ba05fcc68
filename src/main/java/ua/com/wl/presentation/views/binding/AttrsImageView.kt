package ua.com.wl.presentation.views.binding

import android.widget.ImageView
import coil.ImageLoader
import coil.request.ImageRequest
import io.uployal.mashket.R

object AttrsImageView {

    private var imageLoader: ImageLoader? = null

    /** Loads the image at the url into the view; a missing url shows the no-image placeholder. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        if (url.isNullOrEmpty()) {
            view.setImageResource(R.drawable.pic_no_image)
            return
        }
        val loader = imageLoader ?: ImageLoader(view.context.applicationContext).also { imageLoader = it }
        loader.enqueue(
            ImageRequest.Builder(view.context).data(url).target(view)
                .placeholder(R.drawable.pic_no_image).error(R.drawable.pic_no_image).build()
        )
    }
}
