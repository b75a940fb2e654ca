/*
 * Handles the JSON null literal for kotlinx.serialization. Both directions first pass the decoder
 * or encoder through JsonCodecUtils. Decoding returns the JsonNull singleton, and encoding hands
 * off to the encoder.
 */
package app.json

import app.json.decoding.JsonParseException
import app.ui.EditDeviceAction
import app.ui.JsonCodecUtils
import app.ui.options.AllOption
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonNull

object JsonNullSerializer : KSerializer<JsonNull> {
    override val descriptor: SerialDescriptor = EditDeviceAction.buildDescriptor("kotlinx.serialization.json.JsonNull", AllOption.all, arrayOf<SerialDescriptor>())
    override fun deserialize(decoder: Decoder): JsonNull {
        JsonCodecUtils.asJsonDecoder(decoder)
        // Decoding fails with a JsonParseException at position 0 whenever decoder.i() returns
        // true.
        if (decoder.i()) throw JsonParseException("Expected 'null' literal", 0)
        return JsonNull
    }

    override fun serialize(encoder: Encoder, value: JsonNull) {
        JsonCodecUtils.asJsonEncoder(encoder)
        encoder.e()
    }
}
