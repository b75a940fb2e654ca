package app.shop.ui4

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ui.BulkRepriceUtils
import kotlinx.coroutines.delay
import pro.elde.app.core.Shop

// Waits 250 ms, then submits the bulk reprice.
suspend fun priceRefreshJob(
    selection: Pair<Any?, Any?>,
    formError: MutableState<Any?>,
    formAmount: MutableState<Any?>,
    shop: Shop,
    needsAttention: MutableState<Any?>,
    availableStocks: MutableState<Any?>,
    countState: MutableIntState,
    errorText: MutableState<Any?>,
) {
    // The 250 ms pause comes before the submit, so a caller that cancels this coroutine within
    // that time stops the submit from being sent.
    delay(250L)
    // The final true is passed as given; the states are handed over so the submit can write its
    // results back into them.
    BulkRepriceUtils.submitBulkReprice(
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
