/*
 * Checks that each Country mask, with every # filled by 7, matches its own regex. It also checks
 * that Validator takes countryRegex from a Configurator's DLP_COUNTRY. With POLAND, a Polish
 * number passes, while a Ukrainian-format number and a Polish one a digit short fail. A
 * Configurator without a map accepts the Ukrainian format.
 */
package ua.com.wl.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.properties.Country

class ValidatorTest {

    @Test
    fun everyCountryMaskFilledWithDigitsPassesItsRegex() {
        Country.entries.forEach { country ->
            val typed = country.mask.replace('#', '7')
            // country.name is the assertion message, so a failure names the country.
            assertTrue(country.name, Validator.isMatchesPattern(typed, country.regex))
        }
    }

    @Test
    fun configuredCountryDecidesWhichPhonesPass() {
        val regex = Validator(Configurator(mapOf("DLP_COUNTRY" to "POLAND"))).countryRegex
        assertTrue(Validator.isMatchesPattern("+48 501 234 567", regex))
        assertFalse(Validator.isMatchesPattern("+38(050)123-45-67", regex))
        assertFalse(Validator.isMatchesPattern("+48 501 234 56", regex))
        assertTrue(Validator.isMatchesPattern("+38(050)123-45-67", Validator(Configurator()).countryRegex))
    }
}
