// Facade: m1.j_2 is Compose's ComposeUiNode companion: b Constructor, d SetModifier,
// e SetResolvedCompositionLocals, f SetMeasurePolicy, g SetCompositeKeyHash (the node type is
// internal to Compose UI, so the setters are typed loosely here).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package m1

import androidx.compose.ui.node.ComposeUiNode

object j_2 {
    @JvmField val b: () -> Any = ComposeUiNode.Constructor
    @JvmField val d = ComposeUiNode.SetModifier as Function2<Any?, Any?, Unit>
    @JvmField val e = ComposeUiNode.SetResolvedCompositionLocals as Function2<Any?, Any?, Unit>
    @JvmField val f = ComposeUiNode.SetMeasurePolicy as Function2<Any?, Any?, Unit>
    @JvmField val g = ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Any?, Unit>
}
