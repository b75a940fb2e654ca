// Facade: f3.B_2 is Compose's semantics-tree walk under a short name: a(nodes, node) puts the node and every node under
// it into the map by id (SemanticsContrastCheck collects the whole tree this way).
package f3

import androidx.compose.ui.semantics.SemanticsNode

object B_2 {
    @JvmStatic
    fun a(nodes: MutableMap<Int, SemanticsNode>, node: SemanticsNode) {
        nodes[node.id] = node
        node.children.forEach { a(nodes, it) }
    }
}
