package app.shop.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The labels of a dialog's two buttons as ToggleContent and ThrottleContent draw them (kind 0). */
object CopyPhotoJob {
    @JvmField val PRIMARY: @Composable RowScope.() -> Unit = { Text("Tamam") }
    @JvmField val SECONDARY: @Composable RowScope.() -> Unit = { Text("Vazgeç") }
}
