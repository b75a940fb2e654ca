// Facade: g8.s_2 is kotlinx.serialization.json's JsonLiteralSerializer (internal there); b = its descriptor, built as the library builds it.
package g8

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object s_2 {
    @JvmField val b = PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
}
