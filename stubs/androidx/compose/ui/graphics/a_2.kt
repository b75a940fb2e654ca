// Facade: androidx.compose.ui.graphics.a_2.b is Compose's Modifier.graphicsLayer in compiled form with the defaults
// mask (bits in the real parameter order: 0 scaleX, 1 scaleY, 2 alpha, 3 translationX, 4 translationY,
// 5 shadowElevation, 6 rotationX, 11 shape, 12 clip; the compiled call passes only these).
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun b(
        modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float,
        shadowElevation: Float, rotationX: Float, shape: Shape?, clip: Boolean, mask: Int,
    ): Modifier {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        return modifier.graphicsLayer(
            scaleX = if (given(0)) scaleX else 1f, scaleY = if (given(1)) scaleY else 1f,
            alpha = if (given(2)) alpha else 1f,
            translationX = if (given(3)) translationX else 0f, translationY = if (given(4)) translationY else 0f,
            shadowElevation = if (given(5)) shadowElevation else 0f, rotationX = if (given(6)) rotationX else 0f,
            shape = if (given(11) && shape != null) shape else RectangleShape, clip = given(12) && clip,
        )
    }
}
