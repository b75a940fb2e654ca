// Facade: a1.t_2 is Compose's PathNode.RelativeHorizontalTo as the compiled icons build it; the vector-builder
// facades turn it into the real node (androidx.compose.ui.graphics.vector.PathNode).
package a1

import androidx.compose.ui.graphics.vector.PathNode

class t_2(private val dx: Float) : () -> PathNode {
    override fun invoke(): PathNode = PathNode.RelativeHorizontalTo(dx)
}
