package app.sales.ui

import app.sales.ui.SalesViewModel as SaleRepository
import accessories.dialogs.ErrorFormatter
import androidx.compose.runtime.MutableState
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.sales.SaleRow

/**
 * Removes the customer's details from the sale, then reloads the shop's sales.
 */
class ClearSaleCustomerAction(
    private val client: ShopViewModel,
    private val shop: Shop?,
    private val sale: SaleRow,
    private val clearedState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val repository: SaleRepository?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As ShopTaskLambda (kind 7) launches it, with the compiled form's trailing continuation. */
    constructor(client: ShopViewModel, shop: Shop?, sale: SaleRow, clearedState: MutableState<Boolean>, errorState: MutableState<String?>, repository: SaleRepository?, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) :
        this(client, shop, sale, clearedState, errorState, repository)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        try {
            val shopClient = SupabaseClients.supabase.postgrest
            // Runs before the cleared flag is set, so a failure here leaves that flag and the old
            // error untouched and only records the new error.
            shopClient.rpc(
                "clear_sale_customer",
                buildJsonObject { put("p_sale", sale.id) },
            )

            clearedState.value = true
            errorState.value = null
            client.showMessage("Müşteri bilgisi silindi")
            // A missing shop or shop id ends the call after the message without reloading the
            // list.
            val currentShop = shop ?: return
            val shopId = currentShop.shopId ?: return

            repository?.loadSales(shopId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Catches failures from the call and the reload alike, turning them into text for the
            // error state.
            errorState.value = ErrorFormatter.format(e)
        }
    }
}
