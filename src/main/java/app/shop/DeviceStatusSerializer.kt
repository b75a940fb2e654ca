/*
 * Encodes a StockStatus as its value string and decodes it back by matching that string against
 * every entry.
 */
package app.shop

import app.ui.EditDeviceAction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DeviceStatusSerializer : KSerializer<StockStatus> {
    override val descriptor: SerialDescriptor =
        EditDeviceAction.createDescriptor("DeviceStatus")

    override fun serialize(encoder: Encoder, value: StockStatus) {
        encoder.encodeString(value.value)
    }

    override fun deserialize(decoder: Decoder): StockStatus {
        val s = decoder.decodeString()
        // A string that matches no entry decodes to REMOVED instead of throwing.
        return StockStatus.entries.find { it.value == s } ?: StockStatus.REMOVED
    }
}
