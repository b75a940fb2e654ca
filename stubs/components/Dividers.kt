// Facade: components.Dividers: thin(changed, composer) is Material 3's HorizontalDivider() with its
// defaults. Hands on to androidx.compose.material3.HorizontalDivider.
package components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer

object Dividers {
    @JvmStatic fun thin(changed: Int, composer: Composer) = x0.compose(composer) { HorizontalDivider() }
}
