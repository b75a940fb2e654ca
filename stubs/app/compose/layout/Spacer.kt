// Facade: app.compose.layout.Spacer.add is Compose's Spacer(modifier) (see e0.d_2.d).
package app.compose.layout

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

object Spacer {
    @JvmStatic fun add(composer: Composer, modifier: Modifier) = e0.d_2.d(composer, modifier)
}
