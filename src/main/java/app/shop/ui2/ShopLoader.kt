/*
 * Loads shop network data when invoked with a coroutine scope. It first checks the subscription
 * through the view model, then hands its flags, shop, context and every state holder to
 * loadShopData. The object only carries these values between the caller and that call.
 */
package app.shop.ui2

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.branches.ui.loadShopData
import app.shop.ui2.NetworkTab
import pro.elde.app.features.network.NetworkDirectoryShop
import pro.elde.app.features.network.NetworkModelGroup
import pro.elde.app.features.network.NetworkStats
import pro.elde.app.features.network.PopularModel
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

/**
 * Implements suspend (CoroutineScope) -> Unit so it can be launched as a block; every field is
 * passed on unchanged.
 */
class ShopLoader(val session: ShopViewModel, val edit: Boolean, val shop: Boolean, val item: Shop, val context: Context, val title: MutableState<List<NetworkModelGroup>>, val description: MutableState<List<NetworkDirectoryShop>>, val numbers: MutableState<NetworkStats?>, val option: MutableIntState, val selectedBrand: MutableState<Boolean>, val selectedModel: MutableState<Boolean>, val selectedColor: MutableState<String>, val selectedStorage: MutableState<NetworkTab>, val selectedCondition: MutableState<Boolean>, val selectedWarranty: MutableState<String>, val selectedVendor: MutableState<Boolean>, val selectedCity: MutableState<List<PopularModel>>, val notes: MutableState<Boolean>, val error: MutableState<String?>, val busy: MutableState<Long>): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both calls are sequential suspend calls, so the subscription check finishes before
        // loading starts, and if it throws, loadShopData is never reached.
        session.checkSubscription()
        // The arguments are positional, so their order must match loadShopData's parameter list.
        // Several share a type, such as the MutableState<Boolean> holders, so swapping two of them
        // would still compile.
        loadShopData(
            edit,
            shop,
            item,
            context,
            title,
            description,
            numbers,
            option,
            selectedBrand,
            selectedModel,
            selectedColor,
            selectedStorage,
            selectedCondition,
            selectedWarranty,
            selectedVendor,
            selectedCity,
            notes,
            error,
            busy,
        )
    }
}
