// Facade: app.ui.resources.ButtonComponent: Material 3 under made-up names; button is material3 Button (compiled form); iconButton is material3 IconButton (compiled form); divider is material3 HorizontalDivider (compiled form, as x0.E3_2.e). Hands on to androidx.compose.material3 (through
// the shared compiled-form shapes in x0).
package app.ui.resources

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ButtonComponent {
    @JvmStatic
    fun button(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?, content: Any,
        composer: Composer, changed: Int, default: Int
    ) = x0.button(x0.ButtonKind.FILLED, onClick, modifier, enabled, content, composer, default, colors as? ButtonColors)

    @JvmStatic
    fun iconButton(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, content: Any, composer: Composer, changed: Int, default: Int) =
        x0.button(x0.ButtonKind.ICON, onClick, modifier, enabled, content, composer, default)

    @JvmStatic
    fun divider(modifier: Modifier?, thickness: Any?, color: Any?, composer: Composer, changed: Int, default: Int) =
        x0.divider(modifier, thickness, color, composer, default)
}
