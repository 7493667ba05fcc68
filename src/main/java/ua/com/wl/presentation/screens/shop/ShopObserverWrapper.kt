/*
 * Wraps a (Shop?) -> Unit function as a LiveData Observer whose equality and hash follow that
 * function, so two wrappers around one function compare equal.
 */
package ua.com.wl.presentation.screens.shop

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import ua.com.wl.dlp.data.db.entities.shop.Shop

internal class ShopObserverWrapper(private val function: (Shop?) -> Unit) : Observer<Shop?>, FunctionAdapter {
    override fun onChanged(value: Shop?) = function.invoke(value)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode(): Int = function.hashCode()
}
