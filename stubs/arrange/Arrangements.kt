// Facade: arrange.Arrangements holds Compose's Arrangement values under readable names (androidx.compose.foundation.layout.Arrangement).
package arrange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object Arrangements {
    @JvmStatic fun spacedBy(space: Number): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.toFloat().dp)
    @JvmField val START: Arrangement.Horizontal = Arrangement.Start
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
}
