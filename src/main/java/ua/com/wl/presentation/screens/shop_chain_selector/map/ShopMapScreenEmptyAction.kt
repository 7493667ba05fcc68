/*
 * Singleton callback whose invocation does nothing.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.map

internal object ShopMapScreenEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
