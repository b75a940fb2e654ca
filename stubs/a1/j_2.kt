// Facade: a1.j_2.c is Compose's PathNode.Close (androidx.compose.ui.graphics.vector.PathNode).
package a1

import androidx.compose.ui.graphics.vector.PathNode

class j_2 private constructor() : () -> PathNode {
    override fun invoke(): PathNode = PathNode.Close
    companion object {
        @JvmField val c = j_2()
    }
}
