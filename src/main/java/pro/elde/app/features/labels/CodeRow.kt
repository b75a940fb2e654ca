/*
 * Wraps one code string in a data class that kotlinx.serialization can serialize.
 */
package pro.elde.app.features.labels

import kotlinx.serialization.Serializable

@Serializable
data class CodeRow(val code: String)
