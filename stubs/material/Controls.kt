// Facade: material.Controls: Material 3 under made-up names; divider is material3 HorizontalDivider (compiled form, as x0.E3_2.e); textButton is material3 TextButton (compiled form); compactButton is material3 TextButton with its content padding (compiled form); button is material3 Button (compiled form); outlinedButton is material3 OutlinedButton (compiled form). Hands on to androidx.compose.material3 (through
// the shared compiled-form shapes in x0).
package material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Controls {
    @JvmStatic
    fun divider(modifier: Modifier?, thickness: Any?, color: Any?, composer: Composer, changed: Int, default: Int) =
        x0.divider(modifier, thickness, color, composer, default)

    @JvmStatic
    fun textButton(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, content: Any, composer: Composer, changed: Int, default: Int) =
        x0.button(x0.ButtonKind.TEXT, onClick, modifier, enabled, content, composer, default)

    @JvmStatic
    fun compactButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, contentPadding: PaddingValues?,
        content: Any, composer: Composer, changed: Int, default: Int
    ) = x0.button(x0.ButtonKind.TEXT, onClick, modifier, enabled, content, composer, default, colors as? ButtonColors, contentPadding)

    @JvmStatic
    fun button(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: PaddingValues?, content: Any, composer: Composer, changed: Int, default: Int
    ) = x0.button(x0.ButtonKind.FILLED, onClick, modifier, enabled, content, composer, default, colors as? ButtonColors, contentPadding)

    @JvmStatic
    fun button(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?, content: Any,
        composer: Composer, changed: Int, default: Int
    ) = x0.button(x0.ButtonKind.FILLED, onClick, modifier, enabled, content, composer, default, colors as? ButtonColors)

    @JvmStatic
    fun outlinedButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        content: Any, composer: Composer, changed: Int, default: Int
    ) = x0.button(x0.ButtonKind.OUTLINED, onClick, modifier, enabled, content, composer, default, colors as? ButtonColors)
}
