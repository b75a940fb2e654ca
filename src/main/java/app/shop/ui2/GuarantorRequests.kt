package app.shop.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.GuarantorRow

// The pending guarantor requests' card (guarantorRowsContent): a request's cancel and the cancel's label.

/**
 * Withdraws the shop's request to [row]'s shop: the first commit's ShopActionRunner kind 1 (same arguments in the same
 * order: GuarantorWithdrawal, [busy] set while it runs, then the guarantor list [selected] loaded again).
 */
fun cancelGuarantorRequest(
    busy: MutableState<Boolean>,
    selected: MutableState<GuarantorRow?>,
    scope: CoroutineScope,
    viewModel: ShopViewModel,
    shop: Shop,
    row: GuarantorRow,
) {
    app.shop.ui.ShopActionRunner(busy, selected, scope, viewModel, shop, row).invoke()
}

@Composable
fun CancelGuarantorLabel() = Text("Geri çek")
