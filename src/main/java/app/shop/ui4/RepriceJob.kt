/*
 * Runs a bulk markdown and, if it reports no error, refreshes the shop's stock, announces how many
 * devices changed and calls onDone. submitting is true for the whole run and is reset on both the
 * failure path and the success path.
 */
package app.shop.ui4

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ui.runBulkReprice as applyBulkMarkdown
import app.shop.DeviceCondition
import java.math.BigDecimal
import pro.elde.app.core.Shop
import pro.elde.app.core.StockViewModel as StockRepository
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.stock.RepriceRow

internal suspend fun repriceJob(
    rows: List<RepriceRow>,
    repo: StockRepository,
    shop: Shop,
    viewModel: ShopViewModel,
    onDone: () -> Unit,
    submitting: MutableState<Boolean>,
    target: Pair<String, BigDecimal>,
    fromDate: MutableState<List<RepriceRow>>,
    toDate: MutableState<Boolean>,
    reason: MutableState<DeviceCondition?>,
    activeType: MutableState<String?>,
    activeCount: MutableIntState,
    resultMessage: MutableState<String?>,
) {
    val count = rows.size
    submitting.value = true
    applyBulkMarkdown(target, fromDate, toDate, shop, reason, activeType, activeCount, resultMessage, false)
    // A message set by the markdown step means it failed
    if (resultMessage.value != null) {
        submitting.value = false
        return
    }
    // The refresh, the message and onDone run only after a clean markdown. count was taken from
    // rows before the markdown ran, so 3 rows give a message about 3 devices.
    repo.refresh(shop.id)
    viewModel.showMessage(
        "$count cihazın fiyatı güncellendi",
    )
    onDone()
    submitting.value = false
}
