/*
 * Holds a code and a device id as one serializable value.
 */
package pro.elde.app.features.count

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * deviceId is read and written under the serial name device_id.
 */
@Serializable
data class Assign(val code: String, @SerialName("device_id") val deviceId: String)
