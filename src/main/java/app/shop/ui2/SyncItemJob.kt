package app.shop.ui2

import androidx.compose.runtime.MutableState
import app.branches.ui.ShopUiHelpers
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.NetworkItem

/**
 * Forwards to ShopUiHelpers.loadDevice; the three states are passed on unchanged for that call to
 * update.
 */
suspend fun syncItemJob(
    shop: Shop,
    item: NetworkItem,
    viewModel: ShopViewModel,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<Boolean>,
    resultState: MutableState<Boolean>,
) {
    ShopUiHelpers.loadDevice(
        shop = shop,
        item = item,
        viewModel = viewModel,
        loadingState = loadingState,
        errorState = errorState,
        resultState = resultState,
    )
}
