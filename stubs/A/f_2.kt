// Facade: A.f_2 is a material icon getter under a short name; b() is Icons.Filled.Add (the add/increase buttons: "Gider ekle", "Artır").
package A

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

object f_2 {
    @JvmStatic fun b(): ImageVector = Icons.Filled.Add
}
