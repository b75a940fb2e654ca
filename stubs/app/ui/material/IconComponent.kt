// Facade: app.ui.material.IconComponent: icon(imageVector, contentDescription, modifier) is Material 3's
// Icon, called as a plain composable. Hands on to androidx.compose.material3.Icon.
package app.ui.material

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object IconComponent {
    @Composable
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier) = Icon(imageVector, contentDescription, modifier)
}
