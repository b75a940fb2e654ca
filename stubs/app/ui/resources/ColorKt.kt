// Facade: app.ui.resources.ColorKt is Compose's Color helpers under a made-up name: black is Color.Black,
// withAlpha(alpha, color) is color.copy(alpha = alpha).
package app.ui.resources

import androidx.compose.ui.graphics.Color

object ColorKt {
    val black: Color get() = Color.Black
    fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
}
