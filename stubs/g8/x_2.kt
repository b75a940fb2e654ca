// Facade: g8.x_2 is kotlinx.serialization.json's JsonObjectSerializer; b = its descriptor.
package g8

import kotlinx.serialization.json.*

object x_2 {
    @JvmField val b = JsonObject.serializer().descriptor
}
