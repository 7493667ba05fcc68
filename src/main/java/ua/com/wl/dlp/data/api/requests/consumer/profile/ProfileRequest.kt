/*
 * Builds the body of the partial profile update through a DSL builder whose fields all start null.
 */
package ua.com.wl.dlp.data.api.requests.consumer.profile

import ua.com.wl.dlp.data.api.responses.embedded.consumer.profiile.GenderEnum

/** A partial profile update: fields left null are not changed. */
data class ProfileRequest(
    val token: String? = null,
    val shopId: Int? = null,
    val gender: GenderEnum? = null,
    val birthDate: String? = null,
    val firstName: String? = null,
    /** The id of the consumer's city. */
    val city: Int? = null,
)

class ProfileRequestBuilder {
    var token: String? = null
    var shopId: Int? = null
    var gender: GenderEnum? = null
    var birthDate: String? = null
    var firstName: String? = null
    var city: Int? = null
    /**
     * Arguments are positional, so their order must follow the constructor. shopId and city are
     * both Int?, and swapping them would still compile.
     */
    fun build() = ProfileRequest(token, shopId, gender, birthDate, firstName, city)
}

fun profileRequest(block: ProfileRequestBuilder.() -> Unit) = ProfileRequestBuilder().apply(block).build()
