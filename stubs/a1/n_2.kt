// Facade: a1.n_2 is Compose's PathNode.MoveTo as the compiled icons build it; the vector-builder
// facades turn it into the real node (androidx.compose.ui.graphics.vector.PathNode).
package a1

import androidx.compose.ui.graphics.vector.PathNode

class n_2(private val x: Float, private val y: Float) : () -> PathNode {
    override fun invoke(): PathNode = PathNode.MoveTo(x, y)
}
