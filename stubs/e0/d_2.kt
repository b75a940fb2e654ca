// Facade: e0.d_2 is Compose's Spacer (d) and window-insets paddings: j imePadding,
// m navigationBarsPadding, n statusBarsPadding (androidx.compose.foundation.layout).
package e0

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object d_2 {
    @JvmStatic fun d(composer: Composer, modifier: Modifier) {
        val f: @Composable () -> Unit = { Spacer(modifier) }
        // Spacer gets changed fixed at 0, not the caller's flags as a direct Compose call would.
        @Suppress("UNCHECKED_CAST")
        (f as (Composer, Int) -> Unit)(composer, 0)
    }
    @JvmStatic fun j(modifier: Modifier): Modifier = modifier.imePadding()
    @JvmStatic fun m(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
    @JvmStatic fun n(modifier: Modifier): Modifier = modifier.statusBarsPadding()
}
