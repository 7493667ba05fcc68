/*
 * Phone input formats per country: mask marks with # each digit the user types, and regex matches
 * a finished number laid out like the mask, e.g. USA accepts "+1 (555) 123-4567".
 */
package ua.com.wl.data.properties

enum class Country(
    val mask: String,
    val regex: String
) {
    /**
     * The mask fixes the 0 after the code, while the regex accepts any three digits inside the
     * brackets.
     */
    UKRAINE(
        mask = "+38(0##)###-##-##",
        regex = "\\+38\\(\\d{3}\\)\\d{3}-\\d{2}-\\d{2}"
    ),
    POLAND(
        mask = "+48 ### ### ###",
        regex = "\\+48\\ \\d{3}\\ \\d{3} \\d{3}"
    ),
    BULGARIA(
        mask = "+359 ## ### ####",
        regex = "^\\+359\\s\\d{2}\\s\\d{3}\\s\\d{4}$"
    ),
    USA(
        mask = "+1 (###) ###-####",
        regex = "^\\+1\\s\\(\\d{3}\\)\\s\\d{3}-\\d{4}$"
    ),
    CZECH(
        mask = "+420 ### ### ###",
        regex = "^\\+420\\s\\d{3}\\s\\d{3}\\s\\d{3}$"
    ),
    ALBANIA(
        mask = "+355 ## ### ####",
        regex = "^\\+355\\s\\d{2}\\s\\d{3}\\s\\d{4}$"
    ),
    AZERBAIJAN(
        mask = "+994 ## ### ## ##",
        regex = "^\\+994\\s\\d{2}\\s\\d{3}\\s\\d{2}\\s\\d{2}$"
    ),
    MEXICO(
        mask = "+52 ## #### ####",
        regex = "^\\+52\\s\\d{2}\\s\\d{4}\\s\\d{4}$"
    ),
    GEORGIA(
        mask = "+995 ### ## ## ##",
        regex = "^\\+995\\s\\d{3}\\s\\d{2}\\s\\d{2}\\s\\d{2}$"
    )
}
