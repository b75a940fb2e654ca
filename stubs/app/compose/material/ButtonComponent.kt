// Facade: app.compose.material.ButtonComponent: Material 3 under made-up names; button is material3 Button (compiled form). Hands on to androidx.compose.material3 (through
// the shared compiled-form shapes in x0).
package app.compose.material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ButtonComponent {
    @JvmStatic
    fun button(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: PaddingValues?, content: Any, composer: Composer, changed: Int, default: Int
    ) = x0.button(x0.ButtonKind.FILLED, onClick, modifier, enabled, content, composer, default, colors as? ButtonColors, contentPadding)
}
