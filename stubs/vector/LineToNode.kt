// Facade: vector.LineToNode is Compose's PathNode.LineTo; the vector-builder facades turn it into the real node
// (androidx.compose.ui.graphics.vector.PathNode).
package vector

import androidx.compose.ui.graphics.vector.PathNode

class LineToNode(private val x: Float, private val y: Float) : () -> PathNode {
    override fun invoke(): PathNode = PathNode.LineTo(x, y)
}
