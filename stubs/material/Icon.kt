// Facade: material.Icon: Material 3 under made-up names; Icon is material3 Icon (compiled form, as x0.j2_2.b). Hands on to androidx.compose.material3 (through
// the shared compiled-form shapes in x0).
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

fun Icon(imageVector: Any?, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, default: Int) =
    x0.icon(imageVector, contentDescription, modifier, tint, composer, default)
