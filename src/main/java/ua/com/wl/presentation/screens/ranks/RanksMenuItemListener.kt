/*
 * Handles toolbar menu clicks on the ranks screen. The info item opens a bottom sheet built from
 * the info layout and returns true to mark the click as consumed. Any other item returns false.
 */
package ua.com.wl.presentation.screens.ranks

import android.view.LayoutInflater
import android.view.MenuItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.uployal.mashket.R

internal class RanksMenuItemListener(private val fragment: RanksFragment) : (MenuItem) -> Boolean {

    override operator fun invoke(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_info -> {
                val activity = fragment.requireActivity()
                val dialog = BottomSheetDialog(activity).apply {
                    val inflater: LayoutInflater = activity.layoutInflater
                    // The layout is inflated with no parent because the dialog supplies its own
                    // container when setContentView is called.
                    val bottomSheet = inflater.inflate(R.layout.info_bottom_sheet_dialog, null)
                    this.setContentView(bottomSheet)
                }

                dialog.show()
                true
            }
            else -> false
        }
    }
}
