package app.shop.ui2

import accessories.dialogs.ErrorFormatter
import io.github.jan.supabase.postgrest.from
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import app.shop.SupabaseClients

/**
 * Hides a shop of the network from [shop] (ShopActionRunner kind 6, after its "gizlensin mi?" dialog closed):
 * the block goes to the server, then [onDone] runs; a failure is shown as a message. [completion] is unused.
 */
class NetworkShopCoroutine(
    private val shop: Shop,
    private val info: NetworkShop,
    private val onDone: () -> Any?,
    private val messages: ShopViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            NetworkApi.blockShop(shop.shopId, info.id)
            onDone()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            messages.showMessage(ErrorFormatter.format(e))
        }
    }
}

/**
 * Reports a shop of the network to the app's team with a reason (ShopActionRunner kind 5, after its dialog closed):
 * a row of network_reports (read by the admin's list), then a message saying it was received; a failure is shown as
 * a message. The second slot (the compiled continuation) is unused.
 */
class NetworkReportCoroutine(
    private val info: NetworkShop,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val reason: String,
    private val messages: ShopViewModel,
    private val shop: Shop,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            SupabaseClients.client.from("network_reports").insert(buildJsonObject {
                put("shop_id", shop.shopId)
                put("reported_shop_id", info.id)
                put("reason", reason)
            })
            messages.showMessage("Bildiriminiz alındı")
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            messages.showMessage(ErrorFormatter.format(e))
        }
    }
}
