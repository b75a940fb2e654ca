// Facade: x0.j2_2 is Material 3's Icon (IconKt) under a short name, in compiled form: b(imageVector,
// contentDescription, modifier, tint (packed Long or Color), composer, changed, default). Hands on to
// androidx.compose.material3.Icon.
package x0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object j2_2 {
    @JvmStatic
    fun b(imageVector: Any?, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, default: Int) =
        icon(imageVector, contentDescription, modifier, tint, composer, default)
}
