// Facade: a1.l_2 is Compose's PathNode.HorizontalTo as the compiled icons build it; the vector-builder
// facades turn it into the real node (androidx.compose.ui.graphics.vector.PathNode).
package a1

import androidx.compose.ui.graphics.vector.PathNode

class l_2(private val x: Float) : () -> PathNode {
    override fun invoke(): PathNode = PathNode.HorizontalTo(x)
}
