// Facade: material.Menus: Material 3 under made-up names; dropdown is material3 DropdownMenu (compiled form); item is material3 DropdownMenuItem (compiled form). Hands on to androidx.compose.material3 (through
// the shared compiled-form shapes in x0).
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Menus {
    @JvmStatic
    fun dropdown(
        expanded: Boolean, onDismissRequest: Function0<*>, modifier: Modifier?, offset: Any?, scrollState: Any?, properties: Any?, shape: Any?,
        containerColor: Any?, tonalElevation: Any?, shadowElevation: Any?, content: Any, composer: Composer, changed: Int
    ) = x0.dropdownMenu(expanded, onDismissRequest, modifier, content, composer)

    @JvmStatic
    fun item(
        text: Any, onClick: Function0<*>, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean, colors: Any?,
        contentPadding: Any?, composer: Composer, changed: Int, default: Int
    ) = x0.menuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, composer, default)
}
