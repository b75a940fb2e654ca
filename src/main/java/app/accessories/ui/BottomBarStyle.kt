package app.accessories.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The labels of a bottom bar's two buttons as ToggleContent and ThrottleContent draw them (kinds other than 0). */
object BottomBarStyle {
    @JvmField val PRIMARY: @Composable RowScope.() -> Unit = { Text("Tamam") }
    @JvmField val SECONDARY: @Composable RowScope.() -> Unit = { Text("Vazgeç") }
}
