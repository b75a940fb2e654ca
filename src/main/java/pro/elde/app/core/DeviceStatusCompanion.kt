package pro.elde.app.core

import kotlinx.serialization.KSerializer
import app.shop.DeviceStatusSerializer

/**
 * Every call returns the same DeviceStatusSerializer object; nothing is constructed.
 */
class DeviceStatusCompanion {
    fun serializer(): KSerializer<*> = DeviceStatusSerializer
}

/** DeviceStatus's companion as compiled Java names it (DeviceStatusOrdinalMap, through app.status.DeviceStatus.Companion). */
class `DeviceStatus$Companion`
