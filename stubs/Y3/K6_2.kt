// Facade: Y3.K6_2 is a material icon getter under a short name; c() is Icons.Outlined.QrCode2.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.QrCode2
import androidx.compose.ui.graphics.vector.ImageVector

object K6_2 {
    @JvmStatic fun c(): ImageVector = Icons.Outlined.QrCode2
}
