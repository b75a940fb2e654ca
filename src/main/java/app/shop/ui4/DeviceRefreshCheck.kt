package app.shop.ui4

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Scroll reset for a device list; the passed scope is not used, scrolling runs in the caller's
 * coroutine.
 */
internal class DeviceRefreshCheck(
    private val `$loader`: LazyListState
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Jump back to the first item unless the list is already at the top
        if (`$loader`.firstVisibleItemIndex > 0 || `$loader`.firstVisibleItemScrollOffset > 0) {
            `$loader`.scrollToItem(0)
        }
    }
}
