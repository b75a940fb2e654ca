package pro.elde.app.core

import kotlinx.serialization.KSerializer
import app.shop.DeviceCondition

/**
 * The cast throws ClassCastException if the cached value isn't a KSerializer.
 */
class DeviceConditionCompanion {
    // Serializer is created lazily and cached
    fun serializer(): KSerializer<*> = DeviceCondition.serializerCache.value as KSerializer<*>
}
