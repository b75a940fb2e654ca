// Facade: material.IconButton: Material 3 under made-up names; IconButton is material3 IconButton (compiled form). Hands on to androidx.compose.material3 (through
// the shared compiled-form shapes in x0).
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun IconButton(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, content: Any, composer: Composer, changed: Int, default: Int) =
    x0.button(x0.ButtonKind.ICON, onClick, modifier, enabled, content, composer, default)
