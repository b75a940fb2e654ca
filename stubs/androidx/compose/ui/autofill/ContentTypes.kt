// Stand-in for Compose 1.8's public autofill ContentType (1.7.3 has it only as an internal class); the files import
// it as ContentType. Each value carries Android's autofill hint; the semantics property contentType records it.
package androidx.compose.ui.autofill

class ContentTypes private constructor(val hint: String) {
    companion object {
        val PhoneNumber = ContentTypes("phoneNumber")
        val SmsOtpCode = ContentTypes("smsOTPCode")
    }
}
