// Facade: accessories.dialogs.ExcelIcons is material icon getters under made-up names; exportIcon() is Icons.Outlined.FileDownload.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FileDownload
import androidx.compose.ui.graphics.vector.ImageVector

object ExcelIcons {
    @JvmStatic fun exportIcon(): ImageVector = Icons.Outlined.FileDownload
}
