// The return form of a phone sale as SaleRowDetails (app/ui/SaleComposablesKt.kt) names its parts: the form's content
// (app.sales.ui.RefundDialogContent) and the effect that loads the sold and the trade-in device (updateDeviceStatus).
@file:Suppress("UNCHECKED_CAST")

package saledetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.sales.ui.RefundDialogContent
import app.sales.ui.updateDeviceStatus
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.features.accessories.ProductSaleRow
import pro.elde.app.features.sales.SaleRow

/**
 * Returns a function object that takes a composer and flags but reads only the composer. It hands
 * that composer on with a block that draws RefundDialogContent with every value as passed. Each
 * untyped MutableState is cast to the type the dialog expects. These generic casts are unchecked,
 * so a state holding some other type fails only when the dialog reads or writes it, not here.
 */
fun SaleRowSheetContent(
    warning: String?, overLimit: Boolean, isEntryError: Boolean, paidDifference: Double, accessoriesTotal: Double,
    accessories: List<ProductSaleRow>, returnedCount: Int, accessoriesRefund: Double, refundTotal: Double, row: SaleRow,
    tradeInInStock: Boolean, returnDays: Int, daysSince: Int, expired: Boolean, reason: MutableState<Any?>,
    toService: MutableState<Any?>, giveBackTradeIn: MutableState<Any?>, amountText: MutableState<Any?>, remaining: Double,
    refundMethod: MutableState<Any?>, quantities: MutableState<Any?>, device: MutableState<Any?>, asUsed: MutableState<Any?>,
    batteryHealth: MutableState<Any?>, note: MutableState<Any?>, error: MutableState<Any?>,
): (Any?, Any?) -> Any? = { composer, _ ->
    x0.compose(composer as androidx.compose.runtime.Composer) { RefundDialogContent(
        warning, overLimit, isEntryError, paidDifference, accessoriesTotal, accessories, returnedCount, accessoriesRefund,
        refundTotal, row, tradeInInStock, returnDays, daysSince, expired, reason as MutableState<app.sales.ui.SaleStatus?>,
        toService as MutableState<Boolean>, giveBackTradeIn as MutableState<Boolean>, amountText as MutableState<String>, remaining,
        refundMethod as MutableState<app.accessories.ui.PaymentMethod>, quantities as MutableState<Map<String, Int>>,
        device as MutableState<pro.elde.app.core.Device?>, asUsed as MutableState<Boolean>, batteryHealth as MutableState<String>,
        note as MutableState<String>, error as MutableState<String?>,
    ) }
}

/**
 * Builds a suspending block that runs nothing until a coroutine scope starts it. When started, it
 * calls updateDeviceStatus with the sale row, the paid difference and the device, battery-health,
 * new-flag, trade-in, give-back and amount states, cast to their types. The states are captured
 * objects, so each run reads and writes their current values.
 */
@Suppress("UNUSED_PARAMETER")
fun SuspendCallback(
    row: SaleRow, paidDifference: Double, device: MutableState<Any?>, batteryHealth: MutableState<Any?>, wasNew: MutableState<Any?>,
    tradeIn: MutableState<Any?>, giveBackTradeIn: MutableState<Any?>, amountText: MutableState<Any?>, continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    updateDeviceStatus(
        row, paidDifference, device as MutableState<pro.elde.app.core.Device?>, batteryHealth as MutableState<String>,
        wasNew as MutableState<Boolean>, tradeIn as MutableState<pro.elde.app.core.Device?>, giveBackTradeIn as MutableState<Boolean>,
        amountText as MutableState<String>,
    )
}
