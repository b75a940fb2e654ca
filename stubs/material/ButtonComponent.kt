// Facade: material.ButtonComponent: Material 3 under made-up names; Button is material3 Button (compiled form); button is material3 Button (compiled form); compactButton is material3 TextButton (compiled form); dialog is material3 AlertDialog (compiled form). Hands on to androidx.compose.material3 (through
// the shared compiled-form shapes in x0).
package material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties

object ButtonComponent {
    @JvmStatic
    fun Button(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: PaddingValues?, content: Any, composer: Composer, changed: Int, default: Int
    ) = x0.button(x0.ButtonKind.FILLED, onClick, modifier, enabled, content, composer, default, colors as? ButtonColors, contentPadding)

    @JvmStatic
    fun button(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?, content: Any,
        composer: Composer, changed: Int, default: Int
    ) = x0.button(x0.ButtonKind.FILLED, onClick, modifier, enabled, content, composer, default, colors as? ButtonColors)

    @JvmStatic
    fun compactButton(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, content: Any, composer: Composer, changed: Int, default: Int) =
        x0.button(x0.ButtonKind.TEXT, onClick, modifier, enabled, content, composer, default)

    @JvmStatic
    fun dialog(
        onDismissRequest: Function0<*>, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, icon: Any?, title: Any?, text: Any?,
        shape: Any?, containerColor: Any?, iconContentColor: Any?, titleContentColor: Any?, textContentColor: Any?, tonalElevation: Any?,
        properties: DialogProperties?, composer: Composer, changed: Int, changed1: Int
    ) = x0.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, properties, composer)
}
