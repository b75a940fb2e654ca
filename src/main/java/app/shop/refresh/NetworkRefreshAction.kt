package app.shop.refresh

import androidx.compose.runtime.MutableState
import app.count.ui.ShopTaskLambda
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.NetworkItem

/**
 * A network listing's pull to refresh: its device record loaded again ([app.branches.ui.loadDevice] into [device],
 * [missing], [done]) with [refreshing] up meanwhile; ShopTaskLambda's kind 5 (LoadingCoroutine), as a () -> Unit.
 */
class NetworkRefreshAction(
    scope: CoroutineScope, refreshing: MutableState<*>, shop: Shop, item: NetworkItem, viewModel: ShopViewModel,
    device: MutableState<*>, missing: MutableState<*>, done: MutableState<*>,
) : () -> Unit {
    private val task = ShopTaskLambda(scope, refreshing, shop, item, viewModel, device, missing, done)

    override fun invoke() { task.invoke() }
}
