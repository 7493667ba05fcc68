/*
 * Reads the app's settings from a map of untyped values, turning each into a string first, so the
 * text "30" and the number 30 both read as 30. Typed readers fall back to their defaults on absent
 * or unreadable values. The enum readers built on valueOf are the exception.
 */
package ua.com.wl.data.properties

/**
 * The app's settings by key (DLP_*), with typed reads. [DEFAULTS] holds the values of this build.
 */
class Configurator(val properties: Map<String, Any?> = DEFAULTS) {

    fun getString(key: String, defaultValue: String): String = properties[key]?.toString() ?: defaultValue

    /**
     * Strict: only exact "true" or "false" parse; "TRUE" or "yes" give the default.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        properties[key]?.toString()?.toBooleanStrictOrNull() ?: defaultValue

    /**
     * A value such as 30.5 is not an Int, so it gives the default.
     */
    private fun getInt(key: String, defaultValue: Int): Int = properties[key]?.toString()?.toIntOrNull() ?: defaultValue

    /** Unknown names read as [Template.UNKNOWN]. */
    val template: Template
        get() = Template.entries.firstOrNull { it.name == getString("DLP_TEMPLATE", "") } ?: Template.UNKNOWN

    /**
     * valueOf throws IllegalArgumentException for a name outside the enum, so a bad value fails
     * here rather than defaulting.
     */
    val barcodeFormat: BarcodeFormat
        get() = BarcodeFormat.valueOf(getString("DLP_BARCODE_FORMAT", BarcodeFormat.QR.name))

    /** The plan the app's business is on; some blocks show only on the higher ones. */
    fun getPlatform(): Platform = Platform.valueOf(getString("DLP_PLATFORM", Platform.PREMIUM.name))

    fun is24HourFormat(): Boolean = getBoolean("DLP_24_HOUR_FORMAT", true)

    fun is12HourFormat(): Boolean = !is24HourFormat()

    /**
     * The key is absent from DEFAULTS, so this reads 30 unless a caller passes a map with the key.
     */
    fun getPreOrderMinutes(): Int = getInt("DLP_PRE_ORDER_MINUTES", 30)

    fun getScheduleSettings(): Boolean = getBoolean("DLP_PRE_ORDER_BY_SCHEDULE", true)

    fun isHideWithoutHall(): Boolean = getBoolean("DLP_HIDE_SHOPS_WITHOUT_HALL", false)

    /**
     * Gives the same answer as isHideWithoutHall.
     */
    fun shouldFilter(): Boolean = isHideWithoutHall()

    fun showOnlyLegalShops(): Boolean = getBoolean("DLP_SHOW_ONLY_LEGAL_SHOPS", false)

    enum class Platform { BASE, OPTIMAL, PREMIUM }

    enum class BarcodeFormat {
        QR,
        CODE_128;

        /**
         * An exhaustive when: a new constant doesn't compile until it gets a branch.
         */
        fun toZxingFormat(): com.google.zxing.BarcodeFormat = when (this) {
            QR -> com.google.zxing.BarcodeFormat.QR_CODE
            CODE_128 -> com.google.zxing.BarcodeFormat.CODE_128
        }
    }

    companion object {
        val DEFAULTS: Map<String, Any?> = mapOf(
            "DLP_TEMPLATE" to "PREMIUM",
            "DLP_COUNTRY" to "UKRAINE",
            "DLP_BARCODE_FORMAT" to "QR",
            "DLP_AUTH_RESEND_SMS_INTERVAL_SECONDS" to "60",
            "DLP_AUTH_SHOW_EMAIL_FIELD" to "false",
            "DLP_SCREENSHOT_OFF" to "true",
            "DLP_SHOW_PROMOTIONS" to "true",
            "DLP_SHOW_DISCOUNT_AND_CASHBACK_PROMOS" to "false",
            "DLP_SHOW_INFO_BLOCK" to "false",
            "DLP_SHOW_RESERVATIONS_BLOCK" to "true",
            "DLP_SHOW_REFERRAL_SYSTEM" to "true",
        )
    }
}
