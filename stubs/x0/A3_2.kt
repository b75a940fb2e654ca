// Facade: x0.A3_2 is Material 3's CircularProgressIndicator (ProgressIndicatorKt) under a short name, in
// compiled form: a(modifier, color, strokeWidth in dp, trackColor, strokeCap, composer, changed, default).
// Hands on to androidx.compose.material3.CircularProgressIndicator.
package x0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object A3_2 {
    @JvmStatic
    fun a(modifier: Modifier?, color: Any?, strokeWidth: Any?, trackColor: Any?, strokeCap: Int, composer: Composer, changed: Int, default: Int) =
        progress(modifier, color, strokeWidth, trackColor, strokeCap, composer, default)
}
