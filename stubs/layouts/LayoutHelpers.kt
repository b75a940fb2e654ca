// Facade: layouts.LayoutHelpers holds Compose's Spacer and window-insets paddings under readable names (androidx.compose.foundation.layout).
package layouts

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object LayoutHelpers {
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = e0.d_2.d(composer, modifier)
    @JvmStatic fun navigationBarsPadding(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
    @JvmStatic fun systemBarsPadding(modifier: Modifier): Modifier = modifier.systemBarsPadding()
}
