// Facade: vector.RelativeCubicToNode is Compose's PathNode.ReflectiveCurveTo (S command); the vector-builder facades turn it into the real node
// (androidx.compose.ui.graphics.vector.PathNode).
package vector

import androidx.compose.ui.graphics.vector.PathNode

class RelativeCubicToNode(private val x1: Float, private val y1: Float, private val x2: Float, private val y2: Float) : () -> PathNode {
    override fun invoke(): PathNode = PathNode.ReflectiveCurveTo(x1, y1, x2, y2)
}
