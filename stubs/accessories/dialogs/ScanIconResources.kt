// Facade: accessories.dialogs.ScanIconResources is material icon getters under made-up names; scanIcon() is Icons.Outlined.QrCodeScanner.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.QrCodeScanner
import androidx.compose.ui.graphics.vector.ImageVector

object ScanIconResources {
    @JvmStatic fun scanIcon(): ImageVector = Icons.Outlined.QrCodeScanner
}
