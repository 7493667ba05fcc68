/*
 * Gender used by both the profile request and the profile response.
 */
package ua.com.wl.dlp.data.api.responses.embedded.consumer.profiile

enum class GenderEnum { MALE, FEMALE }
