// Facade: <GraphicsLayerScope>.set(value) as the compiled Crossfade copy of ui.compose.animation calls it: the alpha
// setter (Crossfade draws each child through graphicsLayer { alpha = animatedAlpha }).
package ui.compose.animation

import androidx.compose.ui.graphics.GraphicsLayerScope

fun GraphicsLayerScope.set(alpha: Float) { this.alpha = alpha }
