// Facade: widgets.ScrollStates is Compose foundation's ScrollKt under a made-up name: remember(composer) is
// rememberScrollState(), horizontalScroll(modifier, state, isVertical) the shared scroll modifier. Hands on
// to androidx.compose.foundation.
package widgets

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ScrollStates {
    @JvmStatic fun remember(composer: Composer) = rememberScroll(composer)
    @JvmStatic fun horizontalScroll(modifier: Modifier, state: ScrollState, vertical: Boolean) = scroll(modifier, state, vertical)
}
