package app.shop.ui2

import androidx.compose.runtime.MutableState
import app.branches.ui.loadTrust
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.features.network.DealRow
import pro.elde.app.features.network.ShopTrust

/**
 * ShopSyncAction's job: a network [shop]'s trust, and for a viewer who is not an admin the deals with it, loaded into
 * [trust] and [deals] (ShopUiHelpers' loadTrust), as the action builds it to launch (the compiled lambda's continuation last,
 * unused).
 */
class ShopSyncTask(
    private val shop: NetworkShop,
    private val current: Shop,
    private val isAdmin: Boolean,
    private val trust: MutableState<*>,
    private val deals: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        loadTrust(shop, current, isAdmin, trust as MutableState<ShopTrust?>, deals as MutableState<List<DealRow>>)
}
