// Facade: accessories.dialogs.ThemeKt is a material icon getter under a made-up name; get() ("Stok sayımı", the
// stock count) is Icons.AutoMirrored.Outlined.FactCheck.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.FactCheck
import androidx.compose.ui.graphics.vector.ImageVector

object ThemeKt {
    @JvmStatic fun get(): ImageVector = Icons.AutoMirrored.Outlined.FactCheck
}
