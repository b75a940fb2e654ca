// Facade: vector.CubicToNode is Compose's PathNode.CurveTo; the vector-builder facades turn it into the real node
// (androidx.compose.ui.graphics.vector.PathNode).
package vector

import androidx.compose.ui.graphics.vector.PathNode

class CubicToNode(private val x1: Float, private val y1: Float, private val x2: Float, private val y2: Float, private val x3: Float, private val y3: Float) : () -> PathNode {
    override fun invoke(): PathNode = PathNode.CurveTo(x1, y1, x2, y2, x3, y3)
}
