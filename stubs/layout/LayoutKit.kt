// Facade: layout.LayoutKit holds Compose's Spacer and window-insets paddings under readable names (androidx.compose.foundation.layout).
package layout

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object LayoutKit {
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = e0.d_2.d(composer, modifier)
    @JvmStatic fun keyboardPadding(modifier: Modifier): Modifier = modifier.imePadding()
    @JvmStatic fun barsPadding(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
