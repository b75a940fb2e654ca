package app.shop.ui2

import accessories.dialogs.formatError
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.GuarantorRow

// The pending guarantor requests' card (guarantorRowsContent): a request's cancel and the cancel's label.

/**
 * Withdraws the shop's request to [row]'s shop (removeGuarantee with the row's relation), the row held in [selected] and
 * [busy] set while it runs; the outcome is the view model's message.
 */
fun cancelGuarantorRequest(
    busy: MutableState<Boolean>,
    selected: MutableState<GuarantorRow?>,
    scope: CoroutineScope,
    viewModel: ShopViewModel,
    shop: Shop,
    row: GuarantorRow,
) {
    selected.value = row
    scope.launch {
        busy.value = true
        try {
            NetworkRepository.instance.removeGuarantee(shop.id, row.shopId, row.relation())
            viewModel.showMessage("Kefillik isteği geri çekildi")
        } catch (e: Exception) {
            viewModel.showMessage(formatError(e))
        }
        busy.value = false
        selected.value = null
    }
}

@Composable
fun CancelGuarantorLabel() = Text("Geri çek")
