// Facade: app.ui.screen.ScreenModifiers is Compose's window-insets padding under another name: screenPadding is
// statusBarsPadding (androidx.compose.foundation.layout), the bar that a full screen's navigation and ime paddings leave.
package app.ui.screen

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

object ScreenModifiers {
    @JvmStatic fun screenPadding(modifier: Modifier): Modifier = modifier.statusBarsPadding()
}
