/*
 * Gives the ranks toolbar the back drawable as its navigation icon.
 */
package ua.com.wl.presentation.screens.ranks

import io.uployal.mashket.R

internal object RanksNavIcon : () -> Int? {

    override fun invoke(): Int {
        return R.drawable.ic_nav_back
    }
}
