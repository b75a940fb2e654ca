// Facade: paths.PathBuilder is Compose's path-node list builder under the names ReasonLabelsKt's icon (Outlined.Settings) calls,
// its R8-merged steps read against that icon's path data: quadTo is c, lineTo l, cubicTo C, verticalTo h, relativeMoveTo M,
// relativeQuadTo s, closePath z. The nodes are the real androidx.compose.ui.graphics.vector.PathNode.
package paths

import androidx.compose.ui.graphics.vector.PathNode

class PathBuilder {
    @JvmField val segments = ArrayList<PathNode>()
    fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { segments.add(PathNode.RelativeCurveTo(x1, y1, x2, y2, x3, y3)) }
    fun lineTo(dx: Float, dy: Float) { segments.add(PathNode.RelativeLineTo(dx, dy)) }
    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { segments.add(PathNode.CurveTo(x1, y1, x2, y2, x3, y3)) }
    fun verticalTo(dx: Float) { segments.add(PathNode.RelativeHorizontalTo(dx)) }
    fun relativeMoveTo(x: Float, y: Float) { segments.add(PathNode.MoveTo(x, y)) }
    fun relativeQuadTo(x1: Float, y1: Float, x2: Float, y2: Float) { segments.add(PathNode.RelativeReflectiveCurveTo(x1, y1, x2, y2)) }
    fun closePath() { segments.add(PathNode.Close) }
}
