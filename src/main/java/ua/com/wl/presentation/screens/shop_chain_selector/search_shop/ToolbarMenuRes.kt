/*
 * Supplies menu_toolbar as the toolbar's menu resource through a function object.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.search_shop

import io.uployal.mashket.R

internal object ToolbarMenuRes : () -> Int? {
    override fun invoke(): Int {
        return R.menu.menu_toolbar
    }
}
