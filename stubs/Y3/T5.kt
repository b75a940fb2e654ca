// Facade: Y3.T5 is a material icon getter under a short name; b() is Icons.Outlined.QrCodeScanner.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.QrCodeScanner
import androidx.compose.ui.graphics.vector.ImageVector

object T5 {
    @JvmStatic fun b(): ImageVector = Icons.Outlined.QrCodeScanner
}
