// Facade: g8.u_2 is kotlinx.serialization.json's JsonNullSerializer; b = its descriptor.
package g8

import kotlinx.serialization.json.*

object u_2 {
    @JvmField val b = JsonNull.serializer().descriptor
}
