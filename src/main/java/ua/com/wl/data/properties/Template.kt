/*
 * Lists the known template kinds, UNKNOWN among them.
 */
package ua.com.wl.data.properties

enum class Template {
    START,
    OPTIMAL,
    PREMIUM,
    RETAIL,
    UNKNOWN
}
