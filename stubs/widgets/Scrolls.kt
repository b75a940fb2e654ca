// Helper of the widgets scroll facades: foundation's scroll(state, isVertical) that verticalScroll and
// horizontalScroll share (the files pass true for vertical, false for horizontal).
package widgets

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal fun scroll(modifier: Modifier, state: ScrollState, vertical: Boolean) =
    if (vertical) modifier.verticalScroll(state) else modifier.horizontalScroll(state)

internal fun rememberScroll(composer: Composer): ScrollState {
    lateinit var r: ScrollState
    x0.compose(composer) { r = rememberScrollState() }
    return r
}
