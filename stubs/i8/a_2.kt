// Facade: i8.a_2.a is kotlinx.serialization's empty SerializersModule.
package i8

import kotlinx.serialization.modules.EmptySerializersModule

object a_2 {
    @JvmField val a = EmptySerializersModule()
}
