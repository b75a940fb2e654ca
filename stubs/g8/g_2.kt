// Facade: g8.g_2 is kotlinx.serialization.json's JsonArraySerializer; b = its descriptor.
package g8

import kotlinx.serialization.json.*

object g_2 {
    @JvmField val b = JsonArray.serializer().descriptor
}
