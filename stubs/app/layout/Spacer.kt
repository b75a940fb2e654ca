// Facade: app.layout.Spacer.render is Compose's Spacer(modifier) (see e0.d_2.d).
package app.layout

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

object Spacer {
    @JvmStatic fun render(composer: Composer, modifier: Modifier) = e0.d_2.d(composer, modifier)
}
