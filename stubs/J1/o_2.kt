// Facade: J1.o_2 is Compose's TextUnit companion as packed values: c Unspecified, a(x, y) equals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package J1

import androidx.compose.ui.unit.TextUnit

object o_2 {
    @JvmField val c: Long = TextUnit.Unspecified.packedValue
    @JvmStatic fun a(x: Long, y: Long): Boolean = x == y
}
