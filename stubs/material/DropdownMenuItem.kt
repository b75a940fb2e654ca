// Facade: material.DropdownMenuItem: Material 3 under made-up names; DropdownMenuItem is material3 DropdownMenuItem (compiled form). Hands on to androidx.compose.material3 (through
// the shared compiled-form shapes in x0).
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun DropdownMenuItem(
        text: Any, onClick: Function0<*>, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean, colors: Any?,
        contentPadding: Any?, composer: Composer, changed: Int, default: Int
) = x0.menuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, composer, default)
