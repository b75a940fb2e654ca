// Facade: a1.ImageVectorBuilder is Compose's ImageVector.Builder, built with the compiled-form
// defaults mask; hands on to androidx.compose.ui.graphics.vector.ImageVector.Builder.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package a1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

open class ImageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int
) {
    @JvmField val builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        if (mask and 64 != 0) BlendMode.SrcIn else BlendMode(tintBlendMode),
        if (mask and 128 != 0) false else autoMirror
    )

    fun build(): ImageVector = builder.build()
    fun b(): ImageVector = builder.build()

    companion object {
        /** Nodes are real PathNodes or the files' node facades (each a () -> PathNode). */
        @JvmStatic fun addPath(builder: ImageVectorBuilder, nodes: List<*>, fill: U0.N_2) {
            // Unlike the real addPath, elements may be node facades, invoked for their PathNode,
            // and only the fill is handed on, so the other path attributes keep Compose's
            // defaults.
            @Suppress("UNCHECKED_CAST")
            builder.builder.addPath(nodes.map { if (it is PathNode) it else (it as () -> PathNode)() }, fill = fill.brush)
        }
    }
}
