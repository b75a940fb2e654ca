// Facade: app.compose.helpers.ComposeHelpers is R8's shared outline that writes a node's composite key hash
// (updateRememberedValue then apply), under a readable name; hands on to A.u_2.s.
package app.compose.helpers

import androidx.compose.runtime.Composer

object ComposeHelpers {
    @JvmStatic fun updateKeyHash(key: Int, composer: Composer, hash: Int, block: Any) = A.u_2.s(key, composer, hash, block)
    @JvmStatic fun applyKeyHash(key: Int, composer: Composer, hash: Int, block: Any) = A.u_2.s(key, composer, hash, block)
}
