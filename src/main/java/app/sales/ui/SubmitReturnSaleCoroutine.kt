/*
 * Builds the parameter object for the "return_sale_with_trade_in" RPC from the return form's
 * state, sends it, then shows a message describing where the device, any trade-in and any
 * accessories ended up. A full cancel ignores the partial-return options (restock target,
 * condition, battery health). SubmitReturnSaleCoroutine holds the same arguments and exposes them
 * as a suspend function of a CoroutineScope, so a launcher can run the submission as a coroutine
 * body.
 */
package app.sales.ui

import accessories.dialogs.ErrorFormatter
import accessories.dialogs.putNumberOrNull
import accessories.dialogs.putStringOrNull
import androidx.compose.runtime.MutableState
import app.accessories.ui.PaymentMethod
import app.branches.ui.callRpc
import app.branches.ui.createClient
import app.shop.SupabaseClients
import app.ui.JsonBuilders
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.ProductSaleRow
import pro.elde.app.features.sales.SaleRow

/**
 * Sends the return of [sale] through the "return_sale_with_trade_in" RPC, shows the result message
 * and reports success; on failure the formatted error goes to [submitError]. Clears [isLoading] either way.
 */
private suspend fun submitReturnSale(
    tradeInAvailable: Boolean,
    isFullCancel: Boolean,
    accessoryTotal: Int,
    shopViewModel: ShopViewModel,
    onSuccess: (Boolean) -> Unit,
    activeAccessories: List<Pair<ProductSaleRow, Int>>,
    giveBackTradeIn: MutableState<Boolean>,
    sale: SaleRow,
    refundAmount: Double,
    customRefund: Double?,
    selectedReason: MutableState<SaleStatus>,
    refundMethod: MutableState<PaymentMethod>,
    restockAsService: MutableState<Boolean>,
    conditionDamaged: MutableState<Boolean>,
    batteryHealth: MutableState<String>,
    note: MutableState<String>,
    submitError: MutableState<String?>,
    isLoading: MutableState<Boolean>,
) {
    try {
        // This local shadows the state parameter: the trade-in goes back only when the user asked
        // and one is available, and it drives both the request flag and the message.
        val giveBackTradeIn = giveBackTradeIn.value && tradeInAvailable
        val client = SupabaseClients.supabase.createClient()
        val params = buildJsonObject {
            JsonBuilders.putBoolean(this, "p_give_back_trade_in", giveBackTradeIn)
            JsonBuilders.putString(this, "p_sale", sale.id)
            JsonBuilders.putString(this, "p_reason", selectedReason.value.code)
            put(
                "p_refund_amount",
                JsonPrimitive(
                    when {
                        // Refund choice, first match wins: full cancel keeping the trade-in
                        // refunds the sale price; full cancel giving it back refunds refundAmount;
                        // a partial return uses customRefund when set, else the sale price. For
                        // example, a partial return with customRefund 1500.0 sends 1500.0.
                        isFullCancel && !giveBackTradeIn -> sale.salePrice
                        isFullCancel -> refundAmount
                        customRefund != null -> customRefund
                        else -> sale.salePrice
                    },
                ),
            )
            JsonBuilders.putString(this, "p_refund_method", refundMethod.value.code)
            // Only a partial return can restock into service; a full cancel always sends
            // "in_stock".
            JsonBuilders.putString(
                this,
                "p_restock_as",
                if (!isFullCancel && restockAsService.value) "in_service" else "in_stock",
            )
            // "used" is sent only for a partial return flagged as damaged; otherwise the value is
            // null.
            putStringOrNull(
                "p_condition_after",
                if (!isFullCancel && conditionDamaged.value) "used" else null,
            )
            // Non-numeric text becomes null and values above 100 are clamped, so "105" sends 100;
            // a full cancel always sends null.
            putNumberOrNull(
                "p_battery_health_after",
                if (!isFullCancel) batteryHealth.value.toIntOrNull()?.coerceAtMost(100) else null,
            )
            // A blank or whitespace-only note is sent as null.
            putStringOrNull("p_note", note.value.trim().ifEmpty { null })
            // With no accessories the key is left out rather than sent as an empty array.
            if (activeAccessories.isNotEmpty()) {
                put(
                    "p_accessories",
                    JsonArray(
                        activeAccessories.map { (accessory, qty) ->
                            buildJsonObject {
                                JsonBuilders.putString(this, "id", accessory.id)
                                put("qty", JsonPrimitive(qty))
                            }
                        },
                    ),
                )
            }
        }
        client.callRpc("return_sale_with_trade_in", params)
        // The first matching case sets the device's destination in the message, mirroring the
        // p_restock_as choice.
        val base = when {
            isFullCancel -> "Satış iptal edildi · cihaz stokta"
            restockAsService.value -> "İade alındı · cihaz serviste"
            else -> "İade alındı · cihaz stokta"
        }
        val withTrade = if (giveBackTradeIn) "$base · takas cihazı geri verildi" else base
        // The accessory count is appended only when positive.
        val msg = if (accessoryTotal > 0) "$withTrade · $accessoryTotal aksesuar stokta" else withTrade
        shopViewModel.showMessage(msg)
        // The callback learns whether accessories were part of the return.
        onSuccess(activeAccessories.isNotEmpty())
    } catch (e: CancellationException) {
        isLoading.value = false
        throw e
    } catch (e: Exception) {
        // Any other failure stores the formatted error and skips onSuccess, then falls through to
        // clear loading.
        submitError.value = ErrorFormatter.format(e)
    }
    // Reached after success or a handled error.
    isLoading.value = false
}

/** The return's coroutine as the confirm button (ReloadSalesAction) launches it: [submitReturnSale] with these values. */
class SubmitReturnSaleCoroutine(
    private val tradeInAvailable: Boolean,
    private val isFullCancel: Boolean,
    private val accessoryTotal: Int,
    private val shopViewModel: ShopViewModel,
    private val onSuccess: (Boolean) -> Unit,
    private val activeAccessories: List<Pair<ProductSaleRow, Int>>,
    private val giveBackTradeIn: MutableState<Boolean>,
    private val sale: SaleRow,
    private val refundAmount: Double,
    private val customRefund: Double?,
    private val selectedReason: MutableState<SaleStatus>,
    private val refundMethod: MutableState<PaymentMethod>,
    private val restockAsService: MutableState<Boolean>,
    private val conditionDamaged: MutableState<Boolean>,
    private val batteryHealth: MutableState<String>,
    private val note: MutableState<String>,
    private val submitError: MutableState<String?>,
    private val isLoading: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the call simply forwards the stored values in parameter
     * order.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = submitReturnSale(
        tradeInAvailable, isFullCancel, accessoryTotal, shopViewModel, onSuccess, activeAccessories, giveBackTradeIn, sale, refundAmount,
        customRefund, selectedReason, refundMethod, restockAsService, conditionDamaged, batteryHealth, note, submitError, isLoading,
    )
}
