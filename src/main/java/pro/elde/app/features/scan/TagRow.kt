package pro.elde.app.features.scan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** etiketin karşılık geldiği device_id */
@Serializable data class TagRow(@SerialName("device_id") val deviceId: String)
