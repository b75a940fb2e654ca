// Facade: node.UiNode are Compose's ComposeUiNode setters under readable names; each is the real one (see m1.j_2).
package node

object UiNode {
    @JvmField val CONSTRUCTOR = m1.j_2.b
    @JvmField val SET_MODIFIER = m1.j_2.d
    @JvmField val SET_LOCAL_MAP = m1.j_2.e
    @JvmField val SET_MEASURE_POLICY = m1.j_2.f
    @JvmField val SET_KEY_HASH = m1.j_2.g
}
