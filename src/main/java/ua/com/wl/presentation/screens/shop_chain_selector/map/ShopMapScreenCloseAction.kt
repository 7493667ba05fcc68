/*
 * Wraps the close callback and forwards each invocation to it.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.map

internal class ShopMapScreenCloseAction(
    private val onClose: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClose()
    }
}
