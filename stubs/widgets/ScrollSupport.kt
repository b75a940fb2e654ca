// Facade: widgets.ScrollSupport is Compose foundation's ScrollKt under a made-up name: rememberScroll(composer)
// is rememberScrollState(), scrollable(modifier, state, isVertical) the shared scroll modifier.
package widgets

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ScrollSupport {
    @JvmStatic fun rememberScroll(composer: Composer) = widgets.rememberScroll(composer)
    @JvmStatic fun scrollable(modifier: Modifier, state: ScrollState, vertical: Boolean) = scroll(modifier, state, vertical)
}
