// Facade: arrange.BoxLayout is Compose's Box: measurePolicy(alignment, propagate) and box(modifier) (empty Box).
package arrange

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

object BoxLayout {
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = e0.p_2.d(alignment, propagateMinConstraints)
    @JvmStatic fun box(modifier: Modifier, composer: Composer, changed: Int) {
        val f: @Composable () -> Unit = { Box(modifier) }
        // Ignores changed, passing 0 where compiled Compose passes the caller's flags.
        @Suppress("UNCHECKED_CAST")
        (f as (Composer, Int) -> Unit)(composer, 0)
    }
}
