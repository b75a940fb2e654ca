package pro.elde.app.features.stock

import kotlinx.serialization.Serializable

/** BTK result. */
@Serializable
data class BtkResult(
    val ok: Boolean,
    val fallback: Boolean? = null,
    val reason: String? = null,
    val message: String? = null,
    val status: String? = null,
    val level: String? = null,
    val kind: String? = null,
    val model: String? = null,
    val source: String? = null,
    val date: String? = null,
)
