// Facade: layouts.Arrangements holds Compose's Arrangement values under readable names (androidx.compose.foundation.layout.Arrangement).
package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object Arrangements {
    @JvmField val Top: Arrangement.Vertical = Arrangement.Top
    @JvmField val Start: Arrangement.Horizontal = Arrangement.Start
}
