/*
 * Builds the JSON bodies of the sign-in calls. Each top-level function creates a fresh builder,
 * runs the caller's block on it through apply and returns build(). A field the block never sets
 * keeps the builder's default: an empty string, false or null.
 */
package ua.com.wl.dlp.data.api.requests.auth

data class AuthRequest(val phone: String, val flag: Boolean)

data class CodeRequest(val phone: String) {
    class Builder {
        var phone: String = ""
        /**
         * The lambda is called once, right away, and its value is stored rather than the lambda.
         */
        fun phone(block: () -> String) { phone = block() }
        fun build() = CodeRequest(phone)
    }
}

data class SignInRequest(val phone: String, val verificationCode: String, val fcmToken: String? = null)

data class SignUpRequest(
    val phone: String?,
    val firstName: String?,
    val lastName: String?,
    val password: String?,
    val fcm: String?,
    val appId: String? = null,
    val cardNumber: String? = null,
)

data class CardsStatusRequest(val phone: String, val cardNumber: String)

class AuthRequestBuilder {
    private var phone = ""
    private var flag = false
    fun phone(block: () -> String) { phone = block() }
    fun flag(block: () -> Boolean) { flag = block() }
    fun build() = AuthRequest(phone, flag)
}

class SignInRequestBuilder {
    private var phone = ""
    private var verificationCode = ""
    fun phone(block: () -> String) { phone = block() }
    fun verificationCode(block: () -> String) { verificationCode = block() }
    /**
     * fcmToken keeps its null default, since this builder has no field for it.
     */
    fun build() = SignInRequest(phone, verificationCode)
}

class SignUpRequestBuilder {
    var phone: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var password: String? = null
    var fcm: String? = null
    var cardNumber: String? = null
    /**
     * appId is never set here, so it stays null. cardNumber is passed by name because appId sits
     * between it and fcm.
     */
    fun build() = SignUpRequest(phone, firstName, lastName, password, fcm, cardNumber = cardNumber)
}

fun authRequest(block: AuthRequestBuilder.() -> Unit) = AuthRequestBuilder().apply(block).build()

fun code(block: CodeRequest.Builder.() -> Unit) = CodeRequest.Builder().apply(block).build()

fun signInRequest(block: SignInRequestBuilder.() -> Unit) = SignInRequestBuilder().apply(block).build()

fun signUpRequest(block: SignUpRequestBuilder.() -> Unit) = SignUpRequestBuilder().apply(block).build()
