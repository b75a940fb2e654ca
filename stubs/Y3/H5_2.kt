// Facade: Y3.H5_2 is a material icon getter under a short name; a() is Icons.Outlined.QrCodeScanner.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.QrCodeScanner
import androidx.compose.ui.graphics.vector.ImageVector

object H5_2 {
    @JvmStatic fun a(): ImageVector = Icons.Outlined.QrCodeScanner
}
