// Facade: vector.HorizontalNode is Compose's PathNode.RelativeHorizontalTo as the compiled icons build it; the vector-builder
// facades turn it into the real node (androidx.compose.ui.graphics.vector.PathNode).
package vector

import androidx.compose.ui.graphics.vector.PathNode

class HorizontalNode(private val dx: Float) : () -> PathNode {
    override fun invoke(): PathNode = PathNode.RelativeHorizontalTo(dx)
}
