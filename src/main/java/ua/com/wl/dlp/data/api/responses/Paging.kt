/*
 * Generic body shapes: the data wrapper, one page of a list, and the error body.
 */
package ua.com.wl.dlp.data.api.responses

/** A body wrapped as {"data": …}. */
data class DataResponse<T>(val data: T?)

/** One page of a list; pages count from 1. */
data class PagedResponse<T>(
    private val page: Int?,
    private val pageSize: Int?,
    val count: Int?,
    val items: List<T>,
) {
    /**
     * page and pageSize are private properties read through these functions; results() returns
     * items.
     */
    fun page(): Int? = page
    fun pageSize(): Int? = pageSize
    fun results(): List<T> = items
}

/** An error body: {"code": "…", "message": "…"}. */
data class ErrorResponse(val code: String?, val message: String?)
