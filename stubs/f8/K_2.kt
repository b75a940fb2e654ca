// Facade: f8.K_2 is kotlinx.serialization's LongSerializer (a = the serializer).
package f8

import kotlinx.serialization.builtins.serializer

object K_2 {
    @JvmField val a = Long.serializer()
}
