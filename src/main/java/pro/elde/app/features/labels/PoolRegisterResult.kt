/*
 * Serializes four integer counts, using the snake_case property names unchanged as keys.
 */
package pro.elde.app.features.labels

import kotlinx.serialization.Serializable

@Serializable
data class PoolRegisterResult(val requested: Int, val inserted: Int, val already_in_pool: Int, val owned_by_shops: Int)
