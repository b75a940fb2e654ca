// Facade: g8.y is kotlinx.serialization.json's JsonPrimitiveSerializer; b = its descriptor.
package g8

import kotlinx.serialization.json.*

object y {
    @JvmField val b = JsonPrimitive.serializer().descriptor
}
