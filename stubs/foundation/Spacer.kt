// Facade: foundation.Spacer.fill(modifier) is Compose's Modifier.navigationBarsPadding() (the bottom
// action bars' inset padding, as e0.d_2.m).
package foundation

import androidx.compose.ui.Modifier

object Spacer {
    @JvmStatic fun fill(modifier: Modifier): Modifier = e0.d_2.m(modifier)
}
