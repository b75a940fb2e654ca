/*
 * Reads and writes JSON primitives. Decoding asks the JSON decoder for a whole element and accepts
 * it only if it is a JsonPrimitive. Encoding splits on the value's kind: JsonNull goes to
 * JsonNullSerializer, and every other primitive is cast to LiteralPrimitive and sent to
 * LiteralSerializer.
 */
package app.json

import app.json.decoding.JsonErrors
import app.ui.JsonCodecUtils
import app.ui.options.SortOption
import app.ui.EditDeviceAction
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {
    override val descriptor: SerialDescriptor = EditDeviceAction.buildDescriptor("kotlinx.serialization.json.JsonPrimitive", SortOption.ninth, arrayOf<SerialDescriptor>())
    override fun deserialize(decoder: Decoder): JsonPrimitive {
        val element = JsonCodecUtils.asJsonDecoder(decoder).decodeJsonElement()
        if (element is JsonPrimitive) return element
        // Any other element, such as an object or an array, becomes a decoding error at position
        // -1. The error carries the element's text and names its class in the message.
        throw JsonErrors.decodingError(-1, element.toString(), "Unexpected JSON element, expected JsonPrimitive, had ${element::class}")
    }

    override fun serialize(encoder: Encoder, value: JsonPrimitive) {
        JsonCodecUtils.asJsonEncoder(encoder)
        // JsonNull is itself a JsonPrimitive, so it is checked first to route it to its own
        // serializer rather than the literal one.
        if (value is JsonNull) {
            encoder.p(JsonNullSerializer, JsonNull)
        } else {
            encoder.p(LiteralSerializer, value as LiteralPrimitive)
        }
    }
}
