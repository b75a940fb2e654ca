// Facade: app.ui.JsonCodecUtils is kotlinx.serialization.json's asJsonDecoder/asJsonEncoder (the cast to the Json codec, failing as the library does).
package app.ui

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

object JsonCodecUtils {
    @JvmStatic fun asJsonDecoder(decoder: Decoder): JsonDecoder = decoder as? JsonDecoder
        ?: throw IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ${decoder::class}")
    @JvmStatic fun asJsonEncoder(encoder: Encoder): JsonEncoder = encoder as? JsonEncoder
        ?: throw IllegalStateException("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ${encoder::class}")
}
