// Facade: app.ui.material.TextKt: text(text, color) is Material 3's Text, called as a plain composable.
// Hands on to androidx.compose.material3.Text.
package app.ui.material

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object TextKt {
    @Composable
    fun text(text: String, color: Color = Color.Unspecified) = Text(text, color = color)
}
