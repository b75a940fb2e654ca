// Facade: app.ui.resources.DropdownComponent: Material 3 under made-up names; menu is material3 DropdownMenu (compiled form). Hands on to androidx.compose.material3 (through
// the shared compiled-form shapes in x0).
package app.ui.resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object DropdownComponent {
    @JvmStatic
    fun menu(
        expanded: Boolean, onDismissRequest: Function0<*>, modifier: Modifier?, offset: Any?, scrollState: Any?, properties: Any?, shape: Any?,
        containerColor: Any?, tonalElevation: Any?, shadowElevation: Any?, content: Any, composer: Composer, changed: Int
    ) = x0.dropdownMenu(expanded, onDismissRequest, modifier, content, composer)
}
