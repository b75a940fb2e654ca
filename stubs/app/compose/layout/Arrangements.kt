// Facade: app.compose.layout.Arrangements holds Compose's Arrangement values under readable names (androidx.compose.foundation.layout.Arrangement).
package app.compose.layout

import androidx.compose.foundation.layout.Arrangement as Real

object Arrangements {
    @JvmField val center: Real.HorizontalOrVertical = Real.Center
}
