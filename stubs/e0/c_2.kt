// Facade: e0.c_2.e(composer) is Compose's WindowInsetsHolder.current(): the holder's f is
// WindowInsets.navigationBars, read with the caller's composer (androidx.compose.foundation.layout).
package e0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object c_2 {
    class Holder(@JvmField val f: WindowInsets)

    @JvmStatic fun e(composer: Composer): Holder {
        val read: @Composable () -> WindowInsets = { WindowInsets.navigationBars }
        @Suppress("UNCHECKED_CAST")
        return Holder((read as (Composer, Int) -> WindowInsets)(composer, 0))
    }
}
