// Facade: outline.ComposerOutlines is R8's shared outlines of Composer calls under a readable name; hands on to A.u_2.
package outline

import androidx.compose.runtime.Composer

object ComposerOutlines {
    @JvmStatic fun updateCompositeKeyHash(key: Int, composer: Composer, hash: Int, block: Any) = A.u_2.s(key, composer, hash, block)
    @JvmStatic fun endNodes(composer: Composer, a: Boolean, b: Boolean, c: Boolean) = A.u_2.t(composer, a, b, c)
}
