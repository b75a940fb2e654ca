// Facade: f8.p0_2 is kotlinx.serialization's StringSerializer: a = the serializer, b = its descriptor.
package f8

import kotlinx.serialization.builtins.serializer

object p0_2 {
    @JvmField val a = String.serializer()
    @JvmField val b = a.descriptor
}
