package ua.com.wl.utils

import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.properties.Country

/**
 * A utility class for validating strings using regular expressions.
 *
 * @param configurator An instance of [Configurator] to retrieve validation-related properties.
 */
class Validator(configurator: Configurator) {
    /**
     * Falls back to UKRAINE when the property is absent; a stored name that matches no Country
     * constant makes valueOf throw during construction.
     */
    val countryRegex: String =
        Country.valueOf(configurator.getString("DLP_COUNTRY", "UKRAINE")).regex
    /**
     * This pattern accepts anything with one or more characters on each side of an "@".
     */
    val emailPattern: String = "^(.+)@(.+)\$"
    private val emailRegex = Regex("[a-zA-Z\\d._%+-]+@[a-zA-Z\\d.-]+\\.[a-zA-Z]{2,}")

    /**
     * The companion functions take the pattern per call and need no Validator instance.
     */
    companion object {
        /**
         * Checks if the provided string matches the given regex pattern.
         *
         * @param pattern The regex pattern to match against.
         * @param string The string to be checked.
         * @return `true` if the string matches the pattern; `false` otherwise.
         */
        fun isMatchesPattern(string: String?, pattern: String): Boolean =
            !string.isNullOrEmpty() && string.matches(pattern.toRegex())

        /**
         * Checks if the provided string has a specified exact length.
         *
         * @param number The expected length of the string.
         * @param string The string to be checked.
         * @return `true` if the string is not null or empty and its length matches the specified number; `false` otherwise.
         */
        fun isExactLength(number: Int, string: String?): Boolean =
            !string.isNullOrEmpty() && string.length == number
    }
}
