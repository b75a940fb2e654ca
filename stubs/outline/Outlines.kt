// Facade: outline.Outlines is R8's shared outlines under a readable name: setCompositeKeyHash is Compose's
// Updater.set(compositeKeyHash, setCompositeKeyHash) (hands on to A.u_2.s), concat the stdlib's string concatenation.
package outline

import androidx.compose.runtime.Composer

object Outlines {
    @JvmStatic fun setCompositeKeyHash(key: Int, composer: Composer, hash: Int, block: Any) = A.u_2.s(key, composer, hash, block)
    @JvmStatic fun concat(first: Any?, second: Any?): String = "$first$second"
}
