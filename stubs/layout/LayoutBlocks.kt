// Facade: layout.LayoutBlocks holds Compose's Spacer and window-insets paddings under readable names (androidx.compose.foundation.layout);
// flowRow is FlowRow in compiled form (defaults mask bit 0 modifier, 1/2 arrangements, 3 item alignment, 4 maxItemsInEachRow,
// 5 maxLines; the content gets the FlowRowScope).
package layout

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object LayoutBlocks {
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = e0.d_2.d(composer, modifier)
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic fun flowRow(
        modifier: Modifier?, horizontal: Arrangement.Horizontal?, vertical: Arrangement.Vertical?, itemAlignment: Any?,
        maxItemsInEachRow: Int, maxLines: Int, content: Any, composer: Composer, changed: Int, default: Int,
    ) {
        val f: @Composable () -> Unit = {
            FlowRow(
                if (default and 1 != 0 || modifier == null) Modifier else modifier,
                if (default and 2 != 0 || horizontal == null) Arrangement.Start else horizontal,
                if (default and 4 != 0 || vertical == null) Arrangement.Top else vertical,
                if (default and 16 != 0) Int.MAX_VALUE else maxItemsInEachRow,
                if (default and 32 != 0) Int.MAX_VALUE else maxLines,
                content = B0.s_2.content1<FlowRowScope>(content),
            )
        }
        (f as (Composer, Int) -> Unit)(composer, 0)
    }
}
