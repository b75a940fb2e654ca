/*
 * Builds the device timeline via DeviceHistoryBuilder into history; coroutineScope waits for any
 * children started inside, so history is assigned once, after they finish.
 */
package app.shop.ui4

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import pro.elde.app.core.Device

class DeviceListLoader(
    private val device: Device,
    private val history: MutableState<List<TimelineEvent>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        history.value = coroutineScope { with(DeviceHistoryBuilder(device)) { build() } }
    }
}
