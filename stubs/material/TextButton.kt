// Facade: material.TextButton: Material 3 under made-up names; TextButton is material3 TextButton (compiled form). Hands on to androidx.compose.material3 (through
// the shared compiled-form shapes in x0).
package material

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun TextButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?, content: Any,
        composer: Composer, changed: Int, default: Int
) = x0.button(x0.ButtonKind.TEXT, onClick, modifier, enabled, content, composer, default, colors as? ButtonColors)
