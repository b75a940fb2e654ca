/*
 * Decodes user_id and code_hint as required strings, and code returns codeHint unchanged.
 */
package pro.elde.app.features.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable internal data class CodeLogin(
    @SerialName("user_id") val userId: String,
    @SerialName("code_hint") val codeHint: String,
) {
    /**
     * This getter has no backing field, so kotlinx serialization neither writes a code key nor
     * expects one.
     */
    val code: String get() = codeHint
}
