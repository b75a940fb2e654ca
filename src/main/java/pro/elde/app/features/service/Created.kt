/*
 * Decodes a response holding one required string id, and decoding fails if id is missing.
 */
package pro.elde.app.features.service

import kotlinx.serialization.Serializable

@Serializable internal data class Created(val id: String)
