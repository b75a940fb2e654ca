// Facade: foundation.Spacers is Compose's Spacer(modifier), called with the caller's composer (see e0.d_2.d).
package foundation

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

object Spacers {
    @JvmStatic fun Spacer(composer: Composer, modifier: Modifier) = e0.d_2.d(composer, modifier)
}
