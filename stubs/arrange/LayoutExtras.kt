// Facade: arrange.LayoutExtras holds Compose's Spacer and window-insets paddings under readable names (androidx.compose.foundation.layout).
package arrange

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object LayoutExtras {
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = e0.d_2.d(composer, modifier)
    @JvmStatic fun insetsPadding(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
