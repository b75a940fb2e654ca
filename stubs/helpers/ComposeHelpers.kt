// Facade: helpers.ComposeHelpers is R8's shared outlines of Compose calls and string joins under a readable name (like
// A.u_2 and app.compose.helpers.ComposeHelpers): key-hash writers, end-a-group-and-read helpers, concat.
package helpers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

object ComposeHelpers {
    @JvmStatic fun updateKeyHash(key: Int, composer: Composer, hash: Int, block: Any) = A.u_2.s(key, composer, hash, block)
    @JvmStatic fun applyKeyHash(key: Int, composer: Composer, hash: Int, block: Any) = A.u_2.s(key, composer, hash, block)
    @JvmStatic fun endGroupAndRemembered(composer: Composer, isNode: Boolean, key: Int): Any? = A.u_2.h(composer, isNode, key)
    @JvmStatic fun endAndRemember(composer: Composer, isNode: Boolean, key: Int): Any? = A.u_2.h(composer, isNode, key)
    @JvmStatic fun endGroupAndRead(composer: Composer, isNode: Boolean, key: Int, state: State<*>): Any? =
        common.ComposeUtils.endGroupAndRead(composer, isNode, key, state)
    @JvmStatic fun concat(vararg parts: Any?): String = parts.joinToString("")
}
