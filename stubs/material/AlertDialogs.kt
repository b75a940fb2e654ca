// Facade: material.AlertDialogs: Material 3 under made-up names; show is material3 AlertDialog (compiled form). Hands on to androidx.compose.material3 (through
// the shared compiled-form shapes in x0).
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties

object AlertDialogs {
    @JvmStatic
    fun show(
        onDismissRequest: Function0<*>, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, icon: Any?, title: Any?, text: Any?,
        shape: Any?, containerColor: Any?, iconContentColor: Any?, titleContentColor: Any?, textContentColor: Any?, tonalElevation: Any?,
        properties: DialogProperties?, composer: Composer, changed: Int, changed1: Int
    ) = x0.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, properties, composer)
}
