// Facade: components.LazyLists.column is Compose foundation's LazyColumn in compiled form, the same shape as
// widgets.LazyColumn (modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
// reverseLayout, userScrollEnabled, content, composer, changed, default). Hands on to it.
package components

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object LazyLists {
    @JvmStatic fun column(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, reverseLayout: Boolean, userScrollEnabled: Boolean?,
        content: Function1<*, *>, composer: Composer, changed: Int, default: Int,
    ) = widgets.LazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, reverseLayout,
        userScrollEnabled, content, composer, changed, default)
}
