// Facade: Y3.S5_2 is a material icon getter under a short name; a() is Icons.Outlined.NewLabel.
package Y3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.NewLabel
import androidx.compose.ui.graphics.vector.ImageVector

object S5_2 {
    @JvmStatic fun a(): ImageVector = Icons.Outlined.NewLabel
}
