/*
 * Reads and writes a JsonObject as a map from string keys to JSON elements, through a
 * KeyValueMapSerializer built from StringValueSerializer and ElementSerializer. Each call first
 * passes the decoder or encoder through JsonCodecUtils and then builds a fresh map serializer.
 */
package app.json

import app.serialization.KeyValueMapSerializer
import app.serialization.StringValueSerializer
import app.ui.JsonCodecUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

object JsonObjectSerializer : KSerializer<JsonObject> {
    override val descriptor: SerialDescriptor = ObjectDescriptor
    override fun deserialize(decoder: Decoder): JsonObject {
        JsonCodecUtils.asJsonDecoder(decoder)
        // The decoded map is cast to a typed map before wrapping. On encode, the object goes
        // straight in because JsonObject is itself a Map.
        return JsonObject(KeyValueMapSerializer(StringValueSerializer, ElementSerializer, 1).deserialize(decoder) as Map<String, JsonElement>)
    }

    override fun serialize(encoder: Encoder, value: JsonObject) {
        JsonCodecUtils.asJsonEncoder(encoder)
        KeyValueMapSerializer(StringValueSerializer, ElementSerializer, 1).serialize(encoder, value)
    }
}
