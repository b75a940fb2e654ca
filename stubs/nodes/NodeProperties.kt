// Facade: nodes.NodeProperties are Compose's ComposeUiNode setters under readable names; each is the real one (see m1.j_2).
package nodes

object NodeProperties {
    @JvmField val Constructor = m1.j_2.b
    @JvmField val SetModifier = m1.j_2.d
    @JvmField val SetLocals = m1.j_2.e
    @JvmField val SetMeasurePolicy = m1.j_2.f
    @JvmField val SetKeyHash = m1.j_2.g
}
