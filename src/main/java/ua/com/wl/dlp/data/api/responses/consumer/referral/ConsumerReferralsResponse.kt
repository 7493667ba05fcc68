/*
 * One person who joined through the consumer's referral, with their join time.
 */
package ua.com.wl.dlp.data.api.responses.consumer.referral

data class ConsumerReferralsResponse(val firstName: String?, val lastName: String?, val gender: String?, val joinedAt: String?)
