/*
 * Gives the ranks toolbar its menu resource.
 */
package ua.com.wl.presentation.screens.ranks

import io.uployal.mashket.R

internal object RanksMenuRes : () -> Int? {

    override fun invoke(): Int {
        return R.menu.menu_info
    }
}
