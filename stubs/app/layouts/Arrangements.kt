// Facade: app.layouts.Arrangements holds Compose's Arrangement values under readable names (androidx.compose.foundation.layout.Arrangement).
package app.layouts

import androidx.compose.foundation.layout.Arrangement as Real
import androidx.compose.ui.unit.dp

object Arrangements {
    @JvmField val start: Real.Horizontal = Real.Start
    @JvmField val top: Real.Vertical = Real.Top
    @JvmStatic fun spacedBy(space: Number): Real.HorizontalOrVertical = Real.spacedBy(space.toFloat().dp)
}
