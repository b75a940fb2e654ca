/*
 * Returns a lazy-list item lambda that draws one FormCard holding a row per guarantor entry passed
 * by filterGuarantorRows for "outgoing". Each row shows GuarantorRowInfo, a fixed pending label
 * and, when the shop is an owner, a cancel TextButton. The button hands the dialogVisible and
 * selectedRow states to cancelGuarantorRequest along with the row, so this list and
 * cancelGuarantorRequest share those two states.
 */
package app.shop.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.FormCard
import theme.ShopColors.warning as PendingColor
import app.shop.ui2.filterByRelation as filterGuarantorRows
import app.shop.ui2.showInfoRow as GuarantorRowInfo
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.network.GuarantorRow

// Card listing outgoing guarantor requests as pending; shop owners also get an action button per row.
fun guarantorRowsContent(
    rows: List<GuarantorRow>,
    shop: Shop,
    scope: CoroutineScope,
    viewModel: ShopViewModel,
    dialogVisible: MutableState<Boolean>,
    selectedRow: MutableState<GuarantorRow?>,
): @Composable LazyItemScope.() -> Unit = {
    FormCard {
        // Rows are filtered again each time the card recomposes, so the card always reflects the
        // current rows list.
        for (row in filterGuarantorRows("outgoing", rows)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Weight 1f lets the info block take all leftover width, which pushes the label
                // and button to the row's end.
                GuarantorRowInfo(row.title, row.subtitle, row.caption, Modifier.weight(1f))
                Text(
                    "Bekliyor",
                    color = PendingColor,
                    style = MaterialTheme.typography.labelMedium,
                )
                // The owner check is the same for every row, so either all rows get a button or
                // none do.
                if (shop.isOwner()) {
                    // While dialogVisible is true, every cancel button in the card is disabled at
                    // once, because they all read the same state.
                    TextButton(
                        onClick = { cancelGuarantorRequest(dialogVisible, selectedRow, scope, viewModel, shop, row) },
                        enabled = !dialogVisible.value,
                    ) {
                        // The button's only content is CancelGuarantorLabel.
                        CancelGuarantorLabel()
                    }
                }
            }
        }
    }
}
