// Facade: Z3.B4_2 is kotlinx.serialization's BuiltinSerializersKt under a short name: b = the nullable form of a serializer.
package Z3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

object B4_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(serializer: KSerializer<*>): KSerializer<Any?> = (serializer as KSerializer<Any>).nullable
}
