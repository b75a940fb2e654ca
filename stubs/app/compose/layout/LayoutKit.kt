// Facade: app.compose.layout.LayoutKit: Compose's Spacer and insetPadding (navigationBarsPadding).
package app.compose.layout

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.navigationBarsPadding

object LayoutKit {
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = e0.d_2.d(composer, modifier)
    @JvmStatic fun insetPadding(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
