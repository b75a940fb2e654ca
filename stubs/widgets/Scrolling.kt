// Facade: widgets.Scrolling is Compose foundation's ScrollKt under a made-up name: rememberScroll /
// rememberState(composer) are rememberScrollState(), scrollable / vertical(modifier, state, isVertical) the
// shared scroll modifier.
package widgets

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Scrolling {
    @JvmStatic fun rememberScroll(composer: Composer) = widgets.rememberScroll(composer)
    @JvmStatic fun rememberState(composer: Composer) = widgets.rememberScroll(composer)
    @JvmStatic fun scrollable(modifier: Modifier, state: ScrollState, vertical: Boolean) = scroll(modifier, state, vertical)
    @JvmStatic fun vertical(modifier: Modifier, state: ScrollState, vertical: Boolean) = scroll(modifier, state, vertical)
}
