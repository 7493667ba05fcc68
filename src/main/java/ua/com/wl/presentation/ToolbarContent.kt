/*
 * A screen describes its toolbar as a ToolbarContent, usually through toolbarContent, whose block
 * sets the Builder's fields before build. Every field is a lambda, so the host evaluates titles
 * and resource ids when it applies them, not when the content is built.
 */
package ua.com.wl.presentation

import android.view.MenuItem

/** A screen that tells its host what the toolbar shows. */
interface Toolbared {
    fun getToolbarContent(): ToolbarContent
}

/**
 * What a screen's toolbar shows: title, logo, navigation icon and menu (resource ids, read when the
 * toolbar is set up), and what a tap on the navigation icon or a menu item does.
 */
class ToolbarContent(
    val title: (() -> String?)?,
    val logo: (() -> Int?)?,
    val navigationIcon: (() -> Int?)?,
    val menu: (() -> Int?)?,
    val onNavigationClick: (() -> Unit)?,
    val onMenuItemClick: ((MenuItem) -> Boolean)?,
) {
    class Builder {
        var title: (() -> String?)? = null
        var logo: (() -> Int?)? = null
        var navigationIcon: (() -> Int?)? = null
        var menu: (() -> Int?)? = null
        var onNavigationClick: (() -> Unit)? = null
        var onMenuItemClick: ((MenuItem) -> Boolean)? = null

        /**
         * Takes the fields as they stand at this call; later Builder changes don't reach the
         * result.
         */
        fun build() = ToolbarContent(title, logo, navigationIcon, menu, onNavigationClick, onMenuItemClick)
    }
}

fun toolbarContent(block: ToolbarContent.Builder.() -> Unit): ToolbarContent =
    ToolbarContent.Builder().apply(block).build()
