/*
 * Turns a server error code into a localized title by choosing a string resource for each known
 * code. Several codes share a title: for example, "WRONG_PASSWORD" and
 * "CONSUMER_INVALID_CREDENTIAL" both give REGISTRATION_REQUEST_ERROR. A null or unrecognized code
 * falls back to API_ERROR.
 */
package ua.com.wl.dlp.domain.exceptions.api

import android.content.Context
import io.uployal.mashket.R

fun getApiExceptionTitle(context: Context, errorCode: String?): String {
    return context.getString(
        when (errorCode) {
            "SMS_DELIVERY_FAILURE" -> R.string.SMS_DELIVERY_FAILURE
            "IDENTIFICATION_SERVICE_UNAVAILABLE" -> R.string.SMS_DELIVERY_FAILURE_ERROR
            "MOBILE_PHONE_INVALID" -> R.string.MOBILE_PHONE_INVALID
            "SMS_SERVICE_UNAVAILABLE" -> R.string.SMS_DELIVERY_FAILURE
            "CONSUMER_INVALID_CREDENTIAL" -> R.string.REGISTRATION_REQUEST_ERROR
            "WRONG_PASSWORD" -> R.string.REGISTRATION_REQUEST_ERROR
            "IDENTIFICATION_DELIVERY_FAILURE" -> R.string.SMS_DELIVERY_FAILURE_ERROR
            "CODE_RETRIEVE_LIMIT_EXCEEDED" -> R.string.CODE_RETRIEVE_LIMIT_EXCEEDED_TITLE
            "MOBILE_PHONE_REGISTERED" -> R.string.MOBILE_PHONE_REGISTERED
            "NOT_ALLOWED_COUNTRY" -> R.string.COUNTRY_OF_IP_NOT_ALLOWED_TITLE
            "IP_HAS_BLOCKED" -> R.string.IP_HAS_BLOCKED
            else -> R.string.API_ERROR
        }
    )
}
