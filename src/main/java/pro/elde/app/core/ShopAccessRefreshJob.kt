package pro.elde.app.core

import java.io.IOException
import java.util.concurrent.CancellationException

suspend fun refreshShopAccess(viewModel: ShopViewModel, shopId: String) {
        val accessState = viewModel.accessState
        // A different shop drops the previous shop's reading.
        if (viewModel.accessShopId != shopId) {
            viewModel.accessShopId = shopId
            accessState.value = null
            viewModel.lastFetchTime = 0L
        }
        val access = try { ShopAccess.fetch(shopId) }
            catch (e: CancellationException) { throw e }
            // Connectivity failures go unreported; an existing reading is kept.
            catch (e: IOException) {
                if (accessState.value != null) return
                ShopAccess.EMPTY
            }
            // Any other failure is reported and falls back to EMPTY, which
            // keeps writes open.
            catch (e: Exception) {
                ErrorReporter.report("shop_access", e)
                // An existing reading is kept.
                if (accessState.value != null) return
                ShopAccess.EMPTY
            }
        // Guard against a stale response overwriting a fresh one for a
        // shop the user has since switched away from.
        val currentShopId = viewModel.state.value.shop?.shopId
        if (currentShopId == shopId) {
            accessState.value = access
            viewModel.lastFetchTime = System.currentTimeMillis()
            viewModel.syncOwnedShops()
        }
}
