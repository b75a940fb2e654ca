// Facade: app.compose.ui.ModifierFactory is Compose's modifier materialize(composer, modifier) (see N0.a_2.c).
package app.compose.ui

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

object ModifierFactory {
    @JvmStatic fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = N0.a_2.c(composer, modifier)
}
