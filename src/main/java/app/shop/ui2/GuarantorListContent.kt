/*
 * Builds composable content that lists guarantor rows with the relation "incoming", each showing
 * its info and, for shop owners, a close button. Pressing that button only stores the row in
 * selectedRow. Acting on it is left to whoever observes that state. The enabled state is read
 * inverted: the button can be pressed only while enabled.value is false. GuarantorListItem wraps
 * the same content in a FormCard for use as a lazy list item.
 */
package app.shop.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.FormCard
import app.shop.ui2.filterByRelation as filterByRole
import app.shop.ui2.showInfoRow as GuarantorInfo
import pro.elde.app.core.Shop
import pro.elde.app.features.network.GuarantorRow
import x0.E3_2

internal fun GuarantorListContent(
    guarantors: List<GuarantorRow>, shop: Shop, enabled: MutableState<Boolean>,
    selectedRow: MutableState<GuarantorRow?>
): @Composable ColumnScope.() -> Unit = {
    val rows = filterByRole("incoming", guarantors)

    rows.forEach { row ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the info all leftover width, so the close button stays at the row's
            // end.
            GuarantorInfo(row.title, row.subtitle, row.detail, Modifier.weight(1f))
            // Non-owners see the info alone, with no way to select a row.
            if (shop.isOwner()) {
                // Because enabled.value.not() is passed, setting enabled to true turns every close
                // button off at once.
                E3_2.i(
                    onClick = {
                        selectedRow.value = row
                    },
                    enabled = enabled.value.not(),
                ) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
        }
    }
}

internal fun GuarantorListItem(
    guarantors: List<GuarantorRow>, shop: Shop, enabled: MutableState<Boolean>,
    selectedRow: MutableState<GuarantorRow?>
): @Composable LazyItemScope.() -> Unit = {
    FormCard(GuarantorListContent(guarantors, shop, enabled, selectedRow))
}
