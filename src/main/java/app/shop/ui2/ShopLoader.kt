package app.shop.ui2

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.shop.data.loadShopData
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

/**
 * Every piece of form state is held as a reference, so loadShopData writes results directly into
 * the caller's Compose state.
 */
class ShopLoader(val session: ShopViewModel, val edit: Boolean, val shop: Boolean, val item: Shop, val context: Context, val title: MutableState<String>, val description: MutableState<String>, val numbers: MutableState<String>, val option: MutableIntState, val selectedBrand: MutableState<String>, val selectedModel: MutableState<String>, val selectedColor: MutableState<String>, val selectedStorage: MutableState<String>, val selectedCondition: MutableState<String>, val selectedWarranty: MutableState<String>, val selectedVendor: MutableState<String>, val selectedCity: MutableState<String>, val notes: MutableState<String>, val error: MutableState<String>, val busy: MutableState<String>): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The subscription check is a suspend call that finishes before any shop data starts
        // loading.
        session.checkSubscription()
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
