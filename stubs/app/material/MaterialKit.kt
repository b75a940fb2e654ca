// Facade: app.material.MaterialKit: Material 3 under made-up names; colorScheme(composer) and
// typography(composer) are MaterialTheme.colorScheme / .typography, textButton is TextButton and button is
// Button (compiled form). Hands on to androidx.compose.material3 (through the shared shapes in x0).
package app.material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object MaterialKit {
    @JvmStatic fun colorScheme(composer: Composer) = material.MaterialKit.colorScheme(composer)

    @JvmStatic fun typography(composer: Composer) = material.MaterialKit.typography(composer)

    @JvmStatic
    fun textButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = x0.button(x0.ButtonKind.TEXT, onClick, modifier, enabled, content, composer, default, colors as? ButtonColors)

    @JvmStatic
    fun button(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: PaddingValues?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = x0.button(x0.ButtonKind.FILLED, onClick, modifier, enabled, content, composer, default, colors as? ButtonColors, contentPadding)
}
