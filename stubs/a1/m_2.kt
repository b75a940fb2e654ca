// Facade: a1.m_2 is Compose's PathNode.LineTo as the compiled icons build it; the vector-builder
// facades turn it into the real node (androidx.compose.ui.graphics.vector.PathNode).
package a1

import androidx.compose.ui.graphics.vector.PathNode

class m_2(private val x: Float, private val y: Float) : () -> PathNode {
    override fun invoke(): PathNode = PathNode.LineTo(x, y)
}
