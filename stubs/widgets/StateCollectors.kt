// Facade: widgets.StateCollectors is Compose's SnapshotStateKt under a made-up name: collect(flow, composer)
// is StateFlow.collectAsState(). Hands on to androidx.compose.runtime.collectAsState.
package widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

object StateCollectors {
    @JvmStatic
    fun <T> collect(flow: StateFlow<T>, composer: Composer): State<T> {
        lateinit var r: State<T>
        x0.compose(composer) { r = flow.collectAsState() }
        return r
    }
}
