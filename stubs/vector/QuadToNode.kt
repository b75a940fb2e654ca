// Facade: vector.QuadToNode is Compose's PathNode.RelativeCurveTo (the files' quadTo is the icons' relative c command); the vector-builder facades turn it into the real node
// (androidx.compose.ui.graphics.vector.PathNode).
package vector

import androidx.compose.ui.graphics.vector.PathNode

class QuadToNode(private val x1: Float, private val y1: Float, private val x2: Float, private val y2: Float, private val x3: Float, private val y3: Float) : () -> PathNode {
    override fun invoke(): PathNode = PathNode.RelativeCurveTo(x1, y1, x2, y2, x3, y3)
}
