// Facade: app.util.ComposeOutlines is R8's shared outline that writes a node's composite key hash, under a readable
// name; hands on to A.u_2.s (updateRememberedValue then apply).
package app.util

import androidx.compose.runtime.Composer

object ComposeOutlines {
    @JvmStatic fun updateCompositeKeyHash(key: Int, composer: Composer, hash: Int, block: Any) = A.u_2.s(key, composer, hash, block)
}
