// Facade: app.compose.ui.ComposedModifiers is Compose's modifier materialize(composer, modifier) (see N0.a_2.c).
package app.compose.ui

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

object ComposedModifiers {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = N0.a_2.c(composer, modifier)
}
