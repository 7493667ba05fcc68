/*
 * Five fixed categories for failures of API calls.
 */
package ua.com.wl.dlp.domain.exceptions.api

enum class ApiErrorType {
    SSL_CERTIFICATE, RESPONSE_PARSING, NETWORK_CONNECTION, SERVER_UNREACHABLE, INTERNAL_SERVER_ERROR
}
