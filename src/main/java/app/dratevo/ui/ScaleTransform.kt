/*
 * Applies the zoom and drag states to a graphics layer on each call, shrinking it uniformly by a
 * quarter of scale.
 */
package app.dratevo.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

class ScaleTransform(
    val scale: Float,
    val pivotX: MutableFloatState,
    val offsetX: MutableState<Offset>,
    val offsetY: MutableFloatState,
    val offsetDelta: MutableFloatState
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // At scale 0.4, f is 0.9, so a pivotX of 2 gives a layer scale of 1.8 on both axes.
        val f = 1f - (scale * 0.25f)
        graphicsLayer.scaleX = pivotX.floatValue * f
        graphicsLayer.scaleY = pivotX.floatValue * f
        // Adds 40% of offsetY to the horizontal pan, and the full offsetDelta to the vertical pan.
        graphicsLayer.translationX = (offsetX.value.x) + (offsetY.floatValue * 0.4f)
        graphicsLayer.translationY = (offsetX.value.y) + offsetDelta.floatValue
    }

}
