// Facade: d8.i is kotlinx.serialization's SerialKind; b = SerialKind.ENUM.
package d8

import kotlinx.serialization.descriptors.SerialKind

object i {
    @JvmField val b: SerialKind = SerialKind.ENUM
}
