/*
 * Groups six integer counts into one data class that kotlinx.serialization can serialize.
 */
package pro.elde.app.features.labels

import kotlinx.serialization.Serializable

@Serializable
data class PoolRangeStatus(val total: Int, val registered: Int, val claimed: Int, val free: Int, val conflicting: Int, val unregistered: Int)
