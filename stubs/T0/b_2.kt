// Facade: T0.b_2 is Compose's Offset in boxed form as the compiled Java reads it: a holds the packed value
// (x bits high, y bits low); g(a, b) is Offset plus on packed values; box(packed) is the real boxed Offset (for Java,
// which cannot call Offset's boxing constructor).
package T0

import androidx.compose.ui.geometry.Offset

class b_2(@JvmField val a: Long) {
    val offset: Offset get() = Offset(Float.fromBits((a shr 32).toInt()), Float.fromBits(a.toInt()))

    companion object {
        fun of(o: Offset) = b_2((o.x.toRawBits().toLong() shl 32) or (o.y.toRawBits().toLong() and 0xffffffffL))
        @JvmStatic fun box(packed: Long): Any = b_2(packed).offset
        @JvmStatic fun g(a: Long, b: Long): Long = of(b_2(a).offset + b_2(b).offset).a
    }
}
