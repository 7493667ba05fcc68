/*
 * Turns any object into JSON text and back through one shared Gson instance. A null input gives a
 * null result in both directions.
 */
package ua.com.wl.dlp.data.db

import com.google.gson.Gson

/** Stores an entity's fields as one JSON text column, as a Room type converter would. */
object Converters {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String? = value?.let(gson::toJson)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = json?.let { gson.fromJson(it, type) }
}
