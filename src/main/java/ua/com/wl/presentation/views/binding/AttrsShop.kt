/*
 * Static binding helpers fill shop screens with distance, cashback and rating text, a rounded card
 * with a shadow, a maps launch, and lists of delivery prices, pre-order schedule, services and
 * photos. Each list helper attaches an adapter to the given RecyclerView and hands it items with
 * setItems. Most list helpers create a new adapter on every call, while the photos helper reuses
 * its own. Several helpers return early on null input, so the view keeps what it showed before.
 */
package ua.com.wl.presentation.views.binding

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textview.MaterialTextView
import io.uployal.mashket.R
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopService
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderSchedule
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.db.entities.shop.extensions.preOrderDeliveryPriceRanges
import ua.com.wl.presentation.screens.shop.ShopPreOrderDeliveryPricesAdapter
import ua.com.wl.presentation.screens.shop.ShopPreOrderWorkScheduleAdapter
import ua.com.wl.presentation.screens.shop.ShopServicesAdapter
import ua.com.wl.core.extensions.android.inflate
import ua.com.wl.dlp.databinding.ItemImageBinding
import ua.com.wl.presentation.views.adapters.RecyclerViewAdapter
import ua.com.wl.presentation.views.holders.BindingViewHolder

object AttrsShop {

    /**
     * Values below 1 are shown in whole metres, so 0.256 gives "256". Other values get one decimal
     * in the default locale, so 2.34 gives "2.3".
     */
    @JvmStatic
    fun formatDistance(context: Context, distance: Float) =
        if (distance < 1)
            context.getString(R.string.METERS, (distance * 1000).toInt().toString())
        else context.getString(R.string.KILOMETERS, "%.1f".format(distance))

    @JvmStatic
    fun openInMaps(context: Context, location: ShopLocation?) {
        val latitude = location?.latitude
        val longitude = location?.longitude
        // A null location, or a null or empty latitude or longitude, starts no activity.
        if (latitude.isNullOrEmpty() || longitude.isNullOrEmpty()) return
        ContextCompat.startActivity(
            context,
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("google.navigation:q=$latitude,$longitude")
            ).apply {
                // Setting the package sends the navigation URI only to that maps app.
                `package` = "com.google.android.apps.maps"
            },
            null
        )
    }

    @JvmStatic
    fun applyCardBackground(card: View) {
        with(card) {
            background = MaterialShapeDrawable(
                ShapeAppearanceModel.Builder().apply {
                    // One dimension rounds all four corners.
                    val cornersSize = resources.getDimension(R.dimen.corner_size)
                    setAllCorners(CornerFamily.ROUNDED, cornersSize)
                    setAllCornerSizes(cornersSize)
                }.build()
            ).apply {
                fillColor = ColorStateList.valueOf(context.getColorCompat(R.color.color_background_card_primary))
                elevation = 5f
                // In this mode the drawable paints its own shadow, in the colour set on the next
                // line, rather than relying on platform elevation alone.
                shadowCompatibilityMode = MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS
                setShadowColor(context.getColorCompat(R.color.color_illustration_gray))
            }
        }
    }

    @JvmStatic
    fun setPreOrderDeliveryPrices(priceList: RecyclerView, shop: Shop?) {
        shop ?: return
        val pricesRanges = shop.preOrderDeliveryPriceRanges()
        priceList.apply {
            val adapter = ShopPreOrderDeliveryPricesAdapter()
            // An empty range list hides the list, but it still gets an adapter with no items.
            visibility = if (pricesRanges.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            this.adapter = adapter
            adapter.setItems(pricesRanges, false)
        }
    }

    @JvmStatic
    fun setPreOrderWorkSchedule(
        scheduleList: RecyclerView,
        schedule: List<ShopPreOrderSchedule>?,
        configurator: Configurator?,
    ) {
        // Without a configurator no adapter is attached. With a null schedule the adapter is
        // attached but stays empty, because the return comes after the assignment.
        configurator ?: return
        scheduleList.apply {
            val adapter = ShopPreOrderWorkScheduleAdapter(configurator)
            this.adapter = adapter
            adapter.setItems(schedule ?: return, false)
        }
    }

    @JvmStatic
    fun setDistance(textView: MaterialTextView, distance: Float?) {
        // Null maps to -1, which shows the route text. A real value of -1 shows it too, and any
        // other value goes through formatDistance.
        val distText = when (distance ?: -1f) {
            -1f -> textView.context.getString(R.string.ROUTE)
            else -> formatDistance(textView.context, distance ?: -1f)
        }
        textView.text = distText
    }

    @JvmStatic
    fun setCashBack(textView: MaterialTextView, cashback: Int) {
        // A cashback of 5 gives the cashback string followed by " 5%".
        textView.text = textView.context.getString(R.string.CASH_BACK) + " $cashback%"
    }

    @JvmStatic
    fun setServices(recycler: RecyclerView, services: List<ShopService>?) {
        recycler.apply {
            val adapter = ShopServicesAdapter()
            this.adapter = adapter
            // A null list returns after the new adapter is set, which leaves it empty.
            adapter.setItems(services ?: return, false)
        }
    }

    @JvmStatic
    fun setRating(textView: MaterialTextView, rating: Float?) {
        // A null rating hides the view and clears its text, while 4.26 shows as "4.3".
        textView.visibility = if (rating == null) View.GONE else View.VISIBLE
        textView.text = rating?.let { "%.1f".format(it) }
    }

    /** The shop's photos in the list, each through the item_image binding; a tap opens them full screen at that photo. */
    @JvmStatic
    fun setPhotos(photosList: RecyclerView, photos: List<String>?) {
        photosList.visibility = if (photos.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A PhotosAdapter already on the list is reused on rebind, and any other adapter is
        // replaced. Null photos become an empty list, and the view is hidden.
        val adapter = photosList.adapter as? PhotosAdapter ?: PhotosAdapter().also { photosList.adapter = it }
        adapter.setItems(photos.orEmpty(), false)
    }

    /**
     * Binds each URL through the base adapter and adds a tap handler that passes the whole list
     * along with the tapped position.
     */
    private class PhotosAdapter : RecyclerViewAdapter<String, BindingViewHolder<ItemImageBinding, String>>() {
        override fun onCreateViewHolder(parent: RecyclerView, viewType: Int) =
            BindingViewHolder<ItemImageBinding, String>(parent.inflate(R.layout.item_image))

        override fun onBindViewHolder(holder: BindingViewHolder<ItemImageBinding, String>, position: Int) {
            super.onBindViewHolder(holder, position)
            holder.itemView.setOnClickListener {
                // The position is the one captured at bind time, while items is read at the moment
                // of the tap.
                it.findNavController().navigate(R.id.images_layout, bundleOf("image_urls" to items.toTypedArray(), "position" to position))
            }
        }
    }
}
