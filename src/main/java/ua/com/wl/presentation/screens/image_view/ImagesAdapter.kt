/*
 * Adapter for pages of images given as URL strings. Each item inflates item_image into an
 * ImageItemViewHolder, typed on the image binding and a String item. isSliderCollapsable is only
 * stored for callers to read.
 */
package ua.com.wl.presentation.screens.image_view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.uployal.mashket.R
import ua.com.wl.core.extensions.android.inflate
import ua.com.wl.dlp.databinding.ItemImageBinding
import ua.com.wl.presentation.views.adapters.RecyclerViewAdapter
import ua.com.wl.presentation.views.holders.BindingViewHolder

/** Pages of images by URL. */
class ImagesAdapter(val isSliderCollapsable: Boolean) : RecyclerViewAdapter<String, ImagesAdapter.ImageItemViewHolder>() {
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int) = ImageItemViewHolder(parent.inflate(R.layout.item_image))

    class ImageItemViewHolder(view: View) : BindingViewHolder<ItemImageBinding, String>(view)
}
