// Facade: app.nodes.NodeSetters are Compose's ComposeUiNode setters under readable names; each is the real one (see m1.j_2).
package app.nodes

object NodeSetters {
    @JvmField val constructor = m1.j_2.b
    @JvmField val setModifier = m1.j_2.d
    @JvmField val setLocals = m1.j_2.e
    @JvmField val setMeasurePolicy = m1.j_2.f
    @JvmField val setKeyHash = m1.j_2.g
}
