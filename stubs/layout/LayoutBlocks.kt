// Facade: layout.LayoutBlocks holds Compose's Spacer and window-insets paddings under readable names (androidx.compose.foundation.layout).
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object LayoutBlocks {
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = e0.d_2.d(composer, modifier)
}
