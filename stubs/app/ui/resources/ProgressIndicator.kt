// Facade: app.ui.resources.ProgressIndicator: Material 3 under made-up names; circular is material3 CircularProgressIndicator (compiled form, as x0.A3_2.a). Hands on to androidx.compose.material3 (through
// the shared compiled-form shapes in x0).
package app.ui.resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ProgressIndicator {
    @JvmStatic
    fun circular(modifier: Modifier?, color: Any?, strokeWidth: Any?, trackColor: Any?, strokeCap: Int, composer: Composer, changed: Int, default: Int) =
        x0.progress(modifier, color, strokeWidth, trackColor, strokeCap, composer, default)
}
