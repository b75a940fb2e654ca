// Facade: ui.Modifiers is Compose's modifier materialize(composer, modifier) (see N0.a_2.c).
package ui

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

object Modifiers {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = N0.a_2.c(composer, modifier)
}
