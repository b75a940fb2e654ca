// Facade: layoutkit.LayoutKit holds Compose's Spacer and window-insets paddings under readable names (androidx.compose.foundation.layout).
package layoutkit

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object LayoutKit {
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = e0.d_2.d(composer, modifier)
    @JvmStatic fun screenInsetsPadding(modifier: Modifier): Modifier = modifier.systemBarsPadding()
    @JvmStatic fun contentInsetsPadding(modifier: Modifier): Modifier = modifier.imePadding()
}
