package app.shop.ui2

import androidx.compose.runtime.MutableState
import pro.elde.app.core.Shop
import pro.elde.app.features.network.GuarantorRow

internal class ToggleLoadingCoroutine(
    private val busy: MutableState<Boolean>,
    private val shop: Shop,
    private val otherBusy: MutableState<List<GuarantorRow>?>,
) {

    /**
     * If fetchGuarantors throws, busy is left true.
     */
    suspend operator fun invoke() {
        busy.value = true
        fetchGuarantors(shop, otherBusy)
        busy.value = false
    }
}
