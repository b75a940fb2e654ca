// Facade: app.material.ButtonComponent: Material 3 under made-up names; Button is material3 Button (compiled form); FilledButton is material3 Button (compiled form); OutlinedButton is material3 OutlinedButton (compiled form); TextButton is material3 TextButton (compiled form). Hands on to androidx.compose.material3 (through
// the shared compiled-form shapes in x0).
package app.material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Shape, elevation and border arguments are never passed on, and TextButton drops colors too,
 * whereas material3's Button, OutlinedButton and TextButton apply all of them.
 */
object ButtonComponent {
    @JvmStatic
    fun Button(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: PaddingValues?, content: Any, composer: Composer, changed: Int, default: Int
    ) = x0.button(x0.ButtonKind.FILLED, onClick, modifier, enabled, content, composer, default, colors as? ButtonColors, contentPadding)

    @JvmStatic
    fun Button(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?, content: Any,
        composer: Composer, changed: Int, default: Int
    ) = x0.button(x0.ButtonKind.FILLED, onClick, modifier, enabled, content, composer, default, colors as? ButtonColors)

    @JvmStatic
    fun FilledButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?, content: Any,
        composer: Composer, changed: Int, default: Int
    ) = x0.button(x0.ButtonKind.FILLED, onClick, modifier, enabled, content, composer, default, colors as? ButtonColors)

    @JvmStatic
    fun OutlinedButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        content: Any, composer: Composer, changed: Int, default: Int
    ) = x0.button(x0.ButtonKind.OUTLINED, onClick, modifier, enabled, content, composer, default, colors as? ButtonColors)

    @JvmStatic
    fun TextButton(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, content: Any, composer: Composer, changed: Int, default: Int) =
        x0.button(x0.ButtonKind.TEXT, onClick, modifier, enabled, content, composer, default)
}
