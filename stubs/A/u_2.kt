// Facade: A.u_2 is R8's shared outlines of Compose calls and string joins under a short name; each hands
// on to the real Composer members (or joins the strings).
package A

import androidx.compose.runtime.Composer

object u_2 {
    /** Writes the node's composite key hash: updateRememberedValue(key) then apply(hash, block). */
    @JvmStatic fun s(key: Int, composer: Composer, hash: Int, block: Any) {
        composer.updateRememberedValue(key)
        @Suppress("UNCHECKED_CAST")
        composer.apply(hash, block as Any?.(Int) -> Unit)
    }

    /** Ends a group, starts a replace group and reads its remembered value. */
    @JvmStatic fun h(composer: Composer, isNode: Boolean, key: Int): Any? {
        B0.s_2.wrap(composer).q(isNode)
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /** Ends three groups in turn (true ends a node). */
    @JvmStatic fun t(composer: Composer, a: Boolean, b: Boolean, c: Boolean) {
        val s = B0.s_2.wrap(composer)
        s.q(a); s.q(b); s.q(c)
    }

    @JvmStatic fun l(a: String?, b: String?) = a + b
    @JvmStatic fun m(a: String?, b: String?, c: String?) = a + b + c
    @JvmStatic fun w(a: String?, b: String?, c: String?) = a + b + c
}
