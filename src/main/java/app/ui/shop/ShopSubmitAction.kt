package app.ui.shop

import androidx.compose.runtime.MutableState
import app.shop.ui2.phoneVisibilityAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

/**
 * The network's "Stoktakilerin hepsini paylaş" (app/ui/screens/ShopScreenContent's variant 3): every phone of the
 * shop's stock is shown on the network (phoneVisibilityAction, as ShopActionRunner's share-all runs it), [running]
 * holds the button's spinner, and [onDone] follows when nothing failed ([error]). A tap while [busy] starts nothing.
 */
class ShopSubmitAction(
    private val scope: CoroutineScope,
    private val shop: Shop,
    private val stock: StockViewModel,
    private val session: ShopViewModel,
    private val onDone: () -> Unit,
    busy: MutableState<*>,
    running: MutableState<*>,
    error: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST") private val busy = busy as MutableState<Boolean>
    @Suppress("UNCHECKED_CAST") private val running = running as MutableState<Boolean>
    @Suppress("UNCHECKED_CAST") private val error = error as MutableState<String?>

    override fun invoke() {
        if (busy.value) return
        error.value = null
        running.value = true
        scope.launch {
            phoneVisibilityAction(shop, true, stock, session, busy, error)
            running.value = false
            if (error.value == null) onDone()
        }
    }
}
