// Facade: helpers.Outlines.updateCompositeKeyHash is Compose's Updater.set(compositeKeyHash, setCompositeKeyHash) under a
// readable name (the node's key hash written when new or changed). Hands on to A.u_2.s.
package helpers

import androidx.compose.runtime.Composer

object Outlines {
    @JvmStatic fun updateCompositeKeyHash(key: Int, composer: Composer, hash: Int, block: Any) = A.u_2.s(key, composer, hash, block)
}
