package app.shop.ui3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

/**
 * The return window's minus (direction 0) and plus (1) buttons of [RefundSectionContent]: a day less or more, from
 * 0 (no returns) to 60, saved at once through [ReturnSettingsSaver].
 */
class RefundAction(
    private val direction: Int,
    private val refundEnabled: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val refundDays: MutableIntState,
    private val scope: CoroutineScope,
    private val viewModel: ShopViewModel,
    private val shop: Shop,
) : () -> Unit {
    override fun invoke() {
        refundDays.intValue = (refundDays.intValue + if (direction == 0) -1 else 1).coerceIn(0, 60)
        saveReturnSettings(scope, shop, viewModel, refundEnabled, refundDays, error)
    }
}

/** The "Çalışan iade alabilir" switch of [RefundSectionContent] (the merged ActionTask's kind 6): set, then saved at once. */
class RefundToggle(
    private val refundEnabled: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val shop: Shop,
    private val viewModel: ShopViewModel,
    private val refundDays: MutableIntState,
    private val error: MutableState<String?>,
    @Suppress("unused") private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        refundEnabled.value = checked
        saveReturnSettings(scope, shop, viewModel, refundEnabled, refundDays, error)
    }
}

@Suppress("UNCHECKED_CAST")
private fun saveReturnSettings(
    scope: CoroutineScope, shop: Shop, viewModel: ShopViewModel, refundEnabled: MutableState<Boolean>,
    refundDays: MutableIntState, error: MutableState<String?>,
) {
    scope.launch {
        ReturnSettingsSaver(shop, viewModel, refundEnabled as MutableState<Any?>, refundDays, error as MutableState<Any?>).run()
        // The saver compares with the shop it was given: the shop is read again so the next change compares with what was saved.
        viewModel.refresh()
    }
}
