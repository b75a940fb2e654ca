/*
 * Draws a shop's guarantor list, either as bare rows or, for any variant but 0, inside a FormCard
 * that renders the same rows by building a variant-0 instance with the same arguments. Each row
 * pairs the guarantor's text with an optional sale count and, for owners only, an options menu.
 * GuarantorRemoveContent supplies the menu button's icon and GuarantorMenuItems supplies its
 * items. expandedState is only read here, to disable the buttons, while visibleState is handed on
 * to the menu items.
 */
package app.shop.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import x0.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import components.FormCard
import pro.elde.app.core.Shop
import pro.elde.app.features.network.GuarantorRow
import shopui.GuarantorMenuItems
import app.shop.ui2.filterByRelation as filterGuarantorsByRole

class GuarantorCardContent(
    val searchKey: String,
    val rows: List<GuarantorRow>,
    val shop: Shop,
    val expandedState: MutableState<Boolean>,
    val visibleState: MutableState<Boolean>,
    val variant: Int,
) : Function3<Any, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST") // the body below is a composable lambda drawn with the composer given
    override fun invoke(scope: Any, p2: Composer, p3: Int) {
        val body: @Composable () -> Unit = {
        when (variant) {
            // Only the rows that filterGuarantorsByRole returns for searchKey are drawn, one Row
            // each.
            0 -> for (row in filterGuarantorsByRole(searchKey, rows)) {
                Row(verticalAlignment = N0.c_2.X) {
                    // weight(1f) lets the text take the width left over after the count and the
                    // menu button.
                    showInfoRow(
                        title = row.name,
                        subtitle = row.subtitle,
                        detail = row.city,
                        modifier = Modifier.weight(1f),
                    )
                    // A null, zero or negative count draws nothing, while a count of 3 draws "3 ağ
                    // satışı".
                    val count = row.count?.takeIf { it > 0 }
                    if (count != null) {
                        Text(
                            text = "$count ağ satışı",
                            color = x0.n0_2.a.current.s,
                            style = x0.W4_2.a.current.n,
                        )
                    }
                    if (shop.isOwner()) {
                        Box {
                            // Each row's menu gets its own open flag, which starts closed and is
                            // kept by the row's place in the loop rather than by the row itself.
                            val expanded = remember { mutableStateOf(false) }
                            // While expandedState is true, every row's button is disabled, so no
                            // menu can be opened.
                            IconButton(
                                onClick = { expanded.value = true },
                                enabled = !expandedState.value,
                            ) {
                                GuarantorRemoveContent(row, 0).invoke(currentComposer, 0)
                            }
                            DropdownMenu(
                                expanded = expanded.value,
                                onDismissRequest = { expanded.value = false },
                            ) {
                                GuarantorMenuItems(row, expanded, visibleState, 8).invoke(this, currentComposer, 0)
                            }
                        }
                    }
                }
            }
            else -> FormCard {
                GuarantorCardContent(searchKey, rows, shop, expandedState, visibleState, 0)
                    .invoke(this, currentComposer, 0)
            }
        }
        }
        (body as (Composer, Int) -> Unit)(p2, p3)
    }
}
