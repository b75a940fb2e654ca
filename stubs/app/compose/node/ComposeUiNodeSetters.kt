// Facade: app.compose.node.ComposeUiNodeSetters are Compose's ComposeUiNode setters under readable names; each is the real one (see m1.j_2).
package app.compose.node

object ComposeUiNodeSetters {
    @JvmField val nodeFactory = m1.j_2.b
    @JvmField val setModifier = m1.j_2.d
    @JvmField val setCompositionLocals = m1.j_2.e
    @JvmField val setMeasurePolicy = m1.j_2.f
    @JvmField val setCompositeKeyHash = m1.j_2.g
}
