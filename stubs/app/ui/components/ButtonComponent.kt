// Facade: app.ui.components.ButtonComponent: Material 3 under made-up names; show is material3 TextButton (compiled form). Hands on to androidx.compose.material3 (through
// the shared compiled-form shapes in x0).
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ButtonComponent {
    @JvmStatic
    fun show(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, content: Any, composer: Composer, changed: Int, default: Int) =
        x0.button(x0.ButtonKind.TEXT, onClick, modifier, enabled, content, composer, default)
}
