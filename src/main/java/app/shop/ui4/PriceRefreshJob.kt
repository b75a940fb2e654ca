/*
 * Forwards all of its arguments unchanged to runBulkReprice and adds true as the final argument.
 */
package app.shop.ui4

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ui.runBulkReprice
import kotlinx.coroutines.delay
import pro.elde.app.core.Shop
import app.shop.DeviceCondition
import pro.elde.app.features.stock.RepriceRow
import java.math.BigDecimal

// Waits 250 ms, then submits the bulk reprice.
suspend fun priceRefreshJob(
    selection: Pair<String, BigDecimal>?,
    formError: MutableState<List<RepriceRow>>,
    formAmount: MutableState<Boolean>,
    shop: Shop,
    needsAttention: MutableState<DeviceCondition?>,
    availableStocks: MutableState<String?>,
    countState: MutableIntState,
    errorText: MutableState<String?>,
) {
    // delay is a cancellation point, so if the calling coroutine is cancelled during these 250 ms,
    // runBulkReprice is never called.
    delay(250L)
    runBulkReprice(
        selection,
        formError,
        formAmount,
        shop,
        needsAttention,
        availableStocks,
        countState,
        errorText,
        true
    )
}
