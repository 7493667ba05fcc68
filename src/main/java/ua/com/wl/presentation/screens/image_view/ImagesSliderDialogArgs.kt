/*
 * Builds the slider dialog's arguments from a Bundle. Both "position" and "image_urls" are
 * required, and either one missing throws IllegalArgumentException. A null URL array also throws
 * IllegalArgumentException.
 */
package ua.com.wl.presentation.screens.image_view

import android.os.Bundle
import androidx.navigation.NavArgs

data class ImagesSliderDialogArgs(
	val position: Int,
	val imageUrls: Array<String>
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ImagesSliderDialogArgs {
			// The class loader is set before any values are read from the bundle.
			bundle.setClassLoader(ImagesSliderDialogArgs::class.java.classLoader)
			val __position =
				if (bundle.containsKey("position")) {
					// Any stored int is accepted, including -1, which the dialog treats as no
					// starting page.
					bundle.getInt("position")
				} else {
					throw IllegalArgumentException(
						"Required argument \"position\" is missing and does not have an android:defaultValue"
					)
				}
			val __imageUrls =
				if (bundle.containsKey("image_urls")) {
					// A key that is present but holds null is rejected below rather than passed
					// on.
					val imageUrls = bundle.getStringArray("image_urls")
					if (imageUrls == null) {
						throw IllegalArgumentException(
							"Argument \"image_urls\"" +
								" is marked as non-null but was" +
								" passed a null value."
						)
					}

					imageUrls
				} else {
					throw IllegalArgumentException(
						"Required argument \"image_urls\" is missing" +
							" and does not have an android:defaultValue"
					)
				}

			return ImagesSliderDialogArgs(__position, __imageUrls)
		}
	}
}
