// Facade: app.layouts.LayoutHelpers: Compose's Spacer, imePadding, systemBarsPadding.
package app.layouts

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding

/**
 * Each call passes straight on to Compose's layout functions.
 */
object LayoutHelpers {
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = e0.d_2.d(composer, modifier)
    @JvmStatic fun imePadding(modifier: Modifier): Modifier = modifier.imePadding()
    @JvmStatic fun systemBarsPadding(modifier: Modifier): Modifier = modifier.systemBarsPadding()
}
