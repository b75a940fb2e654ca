package app.shop.ui2

import androidx.compose.runtime.MutableState
import pro.elde.app.core.Shop
import pro.elde.app.features.network.GuarantorRow

// Calls fetchGuarantors for the shop with the given state
suspend fun loadShop(save: Shop, save1: MutableState<List<GuarantorRow>?>) {
    // Any change is made through save1; nothing is returned to the caller.
    fetchGuarantors(save, save1)
}
