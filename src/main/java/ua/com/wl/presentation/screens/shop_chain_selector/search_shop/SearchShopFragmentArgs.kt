/*
 * Rebuilds the search screen's navigation arguments from a Bundle, in which "current_location"
 * must be present as a key even though its value may be null.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.search_shop

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchShopFragmentArgs(
  val currentLocation: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchShopFragmentArgs {
      bundle.classLoader = SearchShopFragmentArgs::class.java.classLoader
      // A key mapped to null gives a null currentLocation, while a missing key throws
      // IllegalArgumentException.
      val __currentLocation : String?
      if (bundle.containsKey("current_location")) {
        __currentLocation = bundle.getString("current_location")
      } else {
        throw IllegalArgumentException("Required argument \"current_location\" is missing and does not have an android:defaultValue")
      }
      return SearchShopFragmentArgs(__currentLocation)
    }
  }
}
