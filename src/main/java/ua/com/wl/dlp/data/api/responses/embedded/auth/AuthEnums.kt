/*
 * Enums of the auth flow; value repeats each constant's name, so value and name() give the same
 * text.
 */
package ua.com.wl.dlp.data.api.responses.embedded.auth

enum class CardsStatusEnum { ONE_CARD, MANY_CARDS, NO_CARD }

enum class RegistrationWayEnum(val value: String) { SIMPLE("SIMPLE"), BINDING_BY_LOYALTY_CARD("BINDING_BY_LOYALTY_CARD") }

enum class VerificationTypeEnum(val value: String) { SMS("SMS"), CALL_LAST_NUMBER("CALL_LAST_NUMBER") }
