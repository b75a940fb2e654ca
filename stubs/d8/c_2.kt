// Facade: d8.c_2 is kotlinx.serialization's PolymorphicKind; c = PolymorphicKind.SEALED.
package d8

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind

object c_2 {
    @JvmField val c: SerialKind = PolymorphicKind.SEALED
}
