// Facade: z0.g_2 is Material 3's PullToRefreshBox under a short name, in compiled form: a(isRefreshing,
// onRefresh, modifier, state, contentAlignment, indicator, content, composer, changed, default). Hands on to
// androidx.compose.material3.pulltorefresh.PullToRefreshBox.
@file:OptIn(ExperimentalMaterial3Api::class)

package z0

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object g_2 {
    @JvmStatic
    fun a(
        isRefreshing: Boolean, onRefresh: Function0<*>, modifier: Modifier?, state: Any?, contentAlignment: Alignment?,
        indicator: Any?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = x0.compose(composer) {
        // Ignores the default bitmask: a null, or a state that is no PullToRefreshState, gets the
        // default; compiled Compose chooses defaults by that mask.
        val s = state as? PullToRefreshState ?: rememberPullToRefreshState()
        PullToRefreshBox(
            isRefreshing, { onRefresh() }, modifier ?: Modifier, s, contentAlignment ?: Alignment.TopStart,
            indicator?.let { x0.content1<BoxScope>(it) } ?: { PullToRefreshDefaults.Indicator(state = s, isRefreshing = isRefreshing, modifier = Modifier.align(Alignment.TopCenter)) },
            x0.content1<BoxScope>(content),
        )
    }
}
