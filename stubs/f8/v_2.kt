// Facade: f8.v_2 is kotlinx.serialization's DoubleSerializer (a = the serializer).
package f8

import kotlinx.serialization.builtins.serializer

object v_2 {
    @JvmField val a = Double.serializer()
}
