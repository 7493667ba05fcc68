/*
 * Handles toolbar menu clicks for the social project detail screen. The info item opens a bottom
 * sheet, built from its own layout binding, with the fragment's activity as the context.
 */
package ua.com.wl.presentation.screens.social_project.social_project_detail

import android.view.LayoutInflater
import android.view.MenuItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.uployal.mashket.R
import ua.com.wl.dlp.databinding.InfoHowWorksSocialProjectBottomSheetDialogBinding

internal class InfoMenuItemClick(private val fragment: SocialProjectDetailFragment) : (MenuItem) -> Boolean {
    /**
     * Returning true marks the click as consumed, and any other item returns false so it stays
     * unhandled here.
     */
    override fun invoke(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        R.id.menu_item_info -> {
            val activity = fragment.requireActivity()
            val decorativeAnimBottomSheetDialog = BottomSheetDialog(activity)
            val binding = InfoHowWorksSocialProjectBottomSheetDialogBinding.inflate(LayoutInflater.from(activity))

            decorativeAnimBottomSheetDialog.setContentView(binding.root)
            decorativeAnimBottomSheetDialog.show()
            true
        }

        else -> false
    }
}
