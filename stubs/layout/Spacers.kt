// Facade: layout.Spacers is Compose's Spacer(modifier), called with the caller's composer (see e0.d_2.d).
package layout

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

object Spacers {
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = e0.d_2.d(composer, modifier)
}
