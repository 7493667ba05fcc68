/*
 * Describes the show_qr navigation action: ShowQr holds an optional image type, size and source
 * and exposes them as a Bundle, and the companion's showQr builds one with the same defaults.
 */
package ua.com.wl.presentation.screens.referral.invite

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.mashket.R

class InviteFragmentDirections private constructor() {
  data class ShowQr(
    val imageType: String? = null,
    val imageWidth: Float = 0f,
    val imageHeight: Float = 0f,
    val imageSource: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.show_qr

    /**
     * A new Bundle is built on each access; null strings are stored as null, and the sizes default
     * to 0f. The keys must match the argument names the destination reads.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("image_type", this.imageType)
        result.putFloat("image_width", this.imageWidth)
        result.putFloat("image_height", this.imageHeight)
        result.putString("image_source", this.imageSource)
        return result
      }
  }

  companion object {
    fun showQr(
      imageType: String? = null,
      imageWidth: Float = 0f,
      imageHeight: Float = 0f,
      imageSource: String? = null
    ): NavDirections = ShowQr(
      imageType = imageType,
  imageWidth = imageWidth,
  imageHeight = imageHeight,
  imageSource = imageSource
)
  }
}
