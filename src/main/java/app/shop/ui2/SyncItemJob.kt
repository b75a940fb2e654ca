/*
 * Passes its arguments straight to loadDevice, with loadingState going in as deviceState,
 * errorState as missingState and resultState as doneState.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import app.branches.ui.loadDevice
import pro.elde.app.features.network.NetworkDevice
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.NetworkItem

suspend fun syncItemJob(
    shop: Shop,
    item: NetworkItem,
    viewModel: ShopViewModel,
    loadingState: MutableState<NetworkDevice?>,
    errorState: MutableState<Boolean>,
    resultState: MutableState<Boolean>,
) {
    loadDevice(
        shop = shop,
        item = item,
        viewModel = viewModel,
        deviceState = loadingState,
        missingState = errorState,
        doneState = resultState,
    )
}
