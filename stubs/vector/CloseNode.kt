// Facade: vector.CloseNode.INSTANCE is Compose's PathNode.Close (androidx.compose.ui.graphics.vector.PathNode).
package vector

import androidx.compose.ui.graphics.vector.PathNode

/**
 * Compose's PathNode.Close is the node itself, but this wraps it in a function.
 */
class CloseNode private constructor() : () -> PathNode {
    override fun invoke(): PathNode = PathNode.Close
    companion object {
        @JvmField val INSTANCE = CloseNode()
    }
}
