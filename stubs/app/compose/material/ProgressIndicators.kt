// Facade: app.compose.material.ProgressIndicators: Material 3 under made-up names; ProgressIndicator is material3 CircularProgressIndicator (compiled form, as x0.A3_2.a).
package app.compose.material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ProgressIndicators {
    @JvmStatic
    fun ProgressIndicator(modifier: Modifier?, color: Any?, strokeWidth: Any?, trackColor: Any?, strokeCap: Int, composer: Composer, changed: Int, default: Int) =
        x0.progress(modifier, color, strokeWidth, trackColor, strokeCap, composer, default)
}
