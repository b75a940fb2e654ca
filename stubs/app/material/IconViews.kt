// Facade: app.material.IconViews: Material 3 under made-up names; icon is material3 Icon (compiled form, as x0.j2_2.b). Hands on to androidx.compose.material3 (through
// the shared compiled-form shapes in x0).
package app.material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object IconViews {
    @JvmStatic
    fun icon(imageVector: Any?, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, default: Int) =
        x0.icon(imageVector, contentDescription, modifier, tint, composer, default)
}
