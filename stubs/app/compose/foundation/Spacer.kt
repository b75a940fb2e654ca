// Facade: app.compose.foundation.Spacer.wrap(modifier) is Compose's Modifier.navigationBarsPadding()
// (the bottom action bars' inset padding, as e0.d_2.m).
package app.compose.foundation

import androidx.compose.ui.Modifier

object Spacer {
    @JvmStatic fun wrap(modifier: Modifier): Modifier = e0.d_2.m(modifier)
}
