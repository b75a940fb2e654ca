// Facade: node.NodeOps are Compose's ComposeUiNode setters under readable names; each is the real one (see m1.j_2).
package node

object NodeOps {
    @JvmField val constructor = m1.j_2.b
    @JvmField val nodeFactory = m1.j_2.b
    @JvmField val setModifier = m1.j_2.d
    @JvmField val setLocals = m1.j_2.e
    @JvmField val setLocalMap = m1.j_2.e
    @JvmField val setMeasurePolicy = m1.j_2.f
    @JvmField val setCompositeKeyHash = m1.j_2.g
    @JvmField val setCompositeHash = m1.j_2.g
}
