// Facade: compose.support.updateKeyHash is R8's shared outline that writes a node's composite key hash; hands on to A.u_2.s.
package compose.support

fun updateKeyHash(key: Int, composer: androidx.compose.runtime.Composer, hash: Int, block: Any) = A.u_2.s(key, composer, hash, block)
