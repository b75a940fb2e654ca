/*
 * Ties a polling loop to a Lifecycle. Each time the lifecycle reaches RESUMED, DealPollLoop is
 * called with the constructor arguments, and that call is cancelled when the lifecycle drops below
 * that state.
 */
package app.shop.ui2

import pro.elde.app.features.network.MailboxRow
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

internal class ShopRefreshJob(
    private val rememberCoroutineScope: Lifecycle,
    private val isRefreshing: MutableState<LabelType>,
    private val fetchKey: Shop,
    private val rememberUpdatedState: () -> Unit,
    private val isError: MutableState<Map<LabelType, List<MailboxRow>>>,
    private val errorMessage: MutableState<TransactionType?>,
    private val verifyOtp: String?,
    private val consumePendingSharedText: String?,
    private val refreshPackageRates: ShopViewModel,
    private val onRefreshDecorVisibility: MutableState<Boolean>,
    private val onShareItem: MutableState<MailboxRow?>,
    private val onCollapseAllSections: MutableState<MailboxRow?>
) : suspend (CoroutineScope) -> Unit {
    // Runs the polling loop only while the lifecycle is resumed
    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so the coroutine running
        // invoke stays busy for that whole time. Every new resume restarts the loop from scratch.
        rememberCoroutineScope.repeatOnLifecycle(
            Lifecycle.State.RESUMED,
        ) {
            // Arguments go in constructor order. The MutableState fields are the same objects on
            // every restart, so values written to them persist across pauses.
            DealPollLoop(
                isRefreshing,
                fetchKey,
                rememberUpdatedState,
                isError,
                errorMessage,
                verifyOtp,
                consumePendingSharedText,
                refreshPackageRates,
                onRefreshDecorVisibility,
                onShareItem,
                onCollapseAllSections,
            )
        }
    }
}
