// Facade: accessories.dialogs.StateCollector.collectAsState is Compose runtime's StateFlow.collectAsState() (collect: its
// compiled form, with the composer). Hands on to it.
package accessories.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

object StateCollector {
    @Composable fun <T> collectAsState(flow: StateFlow<T>): State<T> = flow.collectAsState()
    @JvmStatic fun <T> collect(flow: StateFlow<T>, composer: androidx.compose.runtime.Composer): State<T> = widgets.StateCollectors.collect(flow, composer)
}
