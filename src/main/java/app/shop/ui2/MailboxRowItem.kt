/*
 * Renders one mailbox row inside a lazy list. It picks the row by index from rows, reads the
 * current page state and photo flag, and passes them with three callbacks to MailboxRowCard. The
 * callbacks write into the shared state holders supplied by the owner, so viewing, acting on or
 * resetting a row changes that owner's state rather than any local state.
 */
package app.shop.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.MailboxRow
import pro.elde.app.features.network.MailboxRowCard
import pro.elde.app.features.network.timeFormatter

class MailboxRowItem(
    val stateA: MutableState<PageState>,
    val stateB: MutableState<Boolean>,
    val stateC: MutableState<MailboxRow?>,
    val stateD: MutableState<Boolean>,
    val stateE: MutableState<Boolean>,
    val stateF: MutableState<Boolean>,
    val stateG: MutableState<Boolean>,
    val stateH: MutableState<Boolean>,
    val stateI: MutableState<Boolean>,
    val stateJ: MutableState<Boolean>,
    val stateK: MutableState<MailboxRow?>,
    val stateL: MutableState<Boolean>,
    val scope: CoroutineScope,
    val shopId: String,
    val shopName: String,
    val rows: List<MailboxRow>,
    val onDone: () -> Unit,
    val session: ShopViewModel,
    val shop: Shop,
) {
    /**
     * item is never read in the body, hence the suppression.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) { val row = rows[index]
                val formatter = timeFormatter
                val pageState = stateA.value
                val hasPhotos = stateB.value
                // Keying remember on row keeps the same lambda across recompositions until the row
                // changes. Viewing a row stores it in stateC.
                val onViewListing: () -> Unit = remember(row) { { stateC.value = row } }
                // Handles the row's action; the handler needs the states, the session and the row.
                val onAction: () -> Unit = remember(scope, session, shop, onDone, shopId, shopName, row) {
                    // The handler is rebuilt whenever any of the remember keys changes. The state
                    // holders are passed in but are not keys.
                    MailboxRowAction(stateD, stateA, stateE, stateF, stateB, stateG, stateH, stateI, stateC, stateJ,
                        scope, shopId, shopName, onDone, session, shop, row) as () -> Unit
                }
                // A reset stores the row in stateK and raises stateD and stateL.
                val onResetConfirmed: () -> Unit = remember(row) {
                    {
                        stateD.value = true
                        stateK.value = row
                        stateL.value = true
                    }
                }
                MailboxRowCard(row, pageState, hasPhotos,
                    onViewListing,
                    onAction,
                    onResetConfirmed)
    }
}
