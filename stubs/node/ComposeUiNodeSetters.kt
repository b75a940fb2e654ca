// Facade: node.ComposeUiNodeSetters are Compose's ComposeUiNode setters under readable names; each is the real one (see m1.j_2).
package node

object ComposeUiNodeSetters {
    @JvmField val Constructor = m1.j_2.b
    @JvmField val create = m1.j_2.b
    @JvmField val nodeFactory = m1.j_2.b
    @JvmField val SetModifier = m1.j_2.d
    @JvmField val setModifier = m1.j_2.d
    @JvmField val SetCompositionLocals = m1.j_2.e
    @JvmField val setCompositionLocals = m1.j_2.e
    @JvmField val setLocals = m1.j_2.e
    @JvmField val SetResolvedCompositionLocals = m1.j_2.e
    @JvmField val SetMeasurePolicy = m1.j_2.f
    @JvmField val setMeasurePolicy = m1.j_2.f
    @JvmField val SetCompoundHash = m1.j_2.g
    @JvmField val SetCompositeKeyHash = m1.j_2.g
    @JvmField val setCompositeKeyHash = m1.j_2.g
    @JvmField val setKeyHash = m1.j_2.g
}
