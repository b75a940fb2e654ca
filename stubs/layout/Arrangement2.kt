// Facade: layout.Arrangement2 holds Compose's Arrangement values under readable names (androidx.compose.foundation.layout.Arrangement).
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object Arrangement2 {
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
}
