// Facade: app.ui.resources.PrimaryColor is Material 3's primary colour of the light scheme (the one ui.AppContent's
// MaterialTheme uses), as a constant; read from the real lightColorScheme().
package app.ui.resources

import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

val PrimaryColor: Color = lightColorScheme().primary
