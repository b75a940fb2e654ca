// Facade: accessories.dialogs.PersonIcon is material icon getters under made-up names; getIcon() is Icons.Outlined.Person.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.ui.graphics.vector.ImageVector

object PersonIcon {
    @JvmStatic fun getIcon(): ImageVector = Icons.Outlined.Person
}
