/*
 * Returns a copy with one date replaced; an index outside the list throws
 * IndexOutOfBoundsException.
 */
package ua.com.wl.utils

import ua.com.wl.dlp.data.db.entities.shop.extensions.OrderingDate

fun List<OrderingDate>.replaceItem(index: Int, date: OrderingDate): ArrayList<OrderingDate>{
    val newList = ArrayList(this)
    newList[index] = date
    return newList
}
