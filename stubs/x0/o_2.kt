// Facade: x0.o_2 is Material 3's AndroidMenu (DropdownMenu a, DropdownMenuItem b) under a short name, in
// compiled form. Hands on to androidx.compose.material3.
package x0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object o_2 {
    @JvmStatic
    fun a(
        expanded: Boolean, onDismissRequest: Function0<*>, modifier: Modifier?, offset: Any?, scrollState: Any?, properties: Any?, shape: Any?,
        containerColor: Any?, tonalElevation: Any?, shadowElevation: Any?, content: Any, composer: Composer, changed: Int,
    ) = dropdownMenu(expanded, onDismissRequest, modifier, content, composer)

    @JvmStatic
    fun b(
        text: Any, onClick: Function0<*>, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean, colors: Any?,
        contentPadding: Any?, composer: Composer, changed: Int, default: Int,
    ) = menuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, composer, default)
}
