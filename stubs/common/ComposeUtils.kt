// Facade: common.ComposeUtils is R8's shared outlines of Compose calls and string joins under a readable name (like A.u_2):
// concat(parts...) joins the parts' texts; the key-hash writers hand on to A.u_2.s (updateRememberedValue then apply);
// nextRemembered ends a group, starts a replace group and reads its remembered value (A.u_2.h); endGroupAndRead /
// nextStateValue do the same but read the given state's value.
package common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

object ComposeUtils {
    @JvmStatic fun concat(vararg parts: Any?): String = parts.joinToString("")
    @JvmStatic fun setCompoundKeyHash(key: Int, composer: Composer, hash: Int, block: Any) = A.u_2.s(key, composer, hash, block)
    @JvmStatic fun apply(key: Int, composer: Composer, hash: Int, block: Any) = A.u_2.s(key, composer, hash, block)
    @JvmStatic fun updateCompositeKeyHash(key: Int, composer: Composer, hash: Int, block: Any) = A.u_2.s(key, composer, hash, block)
    @JvmStatic fun nextRemembered(composer: Composer, isNode: Boolean, key: Int): Any? = A.u_2.h(composer, isNode, key)
    @JvmStatic fun endGroupAndRead(composer: Composer, isNode: Boolean, key: Int, state: State<*>): Any? {
        B0.s_2.wrap(composer).q(isNode)
        composer.startReplaceGroup(key)
        return state.value
    }
    @JvmStatic fun nextStateValue(composer: Composer, isNode: Boolean, key: Int, state: State<*>): Any? = endGroupAndRead(composer, isNode, key, state)
}
