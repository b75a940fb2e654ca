// Facade: layout.Arrangements holds Compose's Arrangement values under readable names (androidx.compose.foundation.layout.Arrangement).
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object Arrangements {
    /**
     * Any Number is narrowed to Float before becoming dp, so 8 and 8.0 give the same spacing.
     */
    @JvmStatic fun spaced(space: Number): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.toFloat().dp)
    @JvmStatic fun spacedBy(space: Number): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.toFloat().dp)
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val horizontal: Arrangement.Horizontal = Arrangement.Start
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
}
