package pro.elde.app.features.scan

import kotlinx.serialization.Serializable

/** etiketteki kod */
@Serializable data class TagCodeRow(val code: String)
