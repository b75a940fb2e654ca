/*
 * Implements SlotContent's untyped invoke by switching on tabIndex over six fixed cases plus a
 * fallback. Each case casts p0 and selectedState.value to the type it expects, so a caller must
 * pair each index with a matching slot scope and state type, or the cast throws
 * ClassCastException. Cases 0 and 1 draw two-option segmented rows that write a Boolean through
 * TabSelectAction. Cases 2 and 3 draw button labels from a Boolean flag, 4 draws chips over every
 * StockOption, and 5 draws two summary cards from a StockSummary. Any other index shows a message
 * card.
 */
package app.shop.ui4

import Y3.B5_2
import Y3.Q4_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.MessageCard
import app.shop.ui4.infoRow as SalesSummaryCard
import app.shop.FormatUtils
import app.shop.ShopState as StockSummary
import app.shop.actions.StateSetterAction
import app.shop.StockStatus as StockOption
import theme.ShopColors
import app.actions.PostPurchaseActionLambda as TabSelectAction
import app.ui.components.OptionChips

/**
 * Several small composable contents sharing one class; [tabIndex] selects which one is shown
 * and [selectedState] holds the state it reads.
 */
class ShopSectionContent(
    private val selectedState: MutableState<Any?>,
    private val tabIndex: Int,
) : SlotContent {

    @Composable
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Composer?, p2: Int) {
        when (tabIndex) {
            // SegmentedButton is an extension on SingleChoiceSegmentedButtonRowScope, which is why
            // p0 must be that scope here. The first pair has index 0, and a button counts as
            // selected when the Boolean state equals its flag. itemShape(index, 2) rounds the
            // outer corners of the first and last of the two buttons.
            0 -> with(p0 as SingleChoiceSegmentedButtonRowScope) {
                listOf(
                    Pair(false, "Zam"),
                    Pair(true, "İndirim"),
                ).forEachIndexed { index, (flag, label) ->
                    SegmentedButton(
                        selected = (selectedState.value as Boolean) == flag,
                        onClick = remember(flag) { TabSelectAction(flag, selectedState, 1) },
                        shape = SegmentedButtonDefaults.itemShape(index, 2),
                        label = { Text(label) },
                    )
                }
            }
            1 -> with(p0 as SingleChoiceSegmentedButtonRowScope) {
                listOf(
                    Pair(false, "Ürün"),
                    Pair(true, "Geçmiş"),
                ).forEachIndexed { index, (flag, label) ->
                    SegmentedButton(
                        selected = (selectedState.value as Boolean) == flag,
                        onClick = remember(selectedState, flag) { TabSelectAction(flag, selectedState, 2) },
                        shape = SegmentedButtonDefaults.itemShape(index, 2),
                        label = { Text(label) },
                    )
                }
            }
            2 -> {
                // When the flag is true, a 22 dp onPrimary spinner replaces the label. This keeps
                // the content small enough to sit inside a button.
                val isLoading = selectedState.value as Boolean
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(22.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Text("Abone ol", fontSize = 17.sp, fontWeight = B1.k_2.R)
                }
            }
            3 -> {
                // True shows the in-progress text and false shows the action text.
                val isPrimary = selectedState.value as Boolean
                Text(
                    if (isPrimary) "Geri yükleniyor…" else "Satın alımları geri yükle",
                )
            }
            4 -> {
                // The chips follow StockOption's declaration order, each showing its label. The
                // raw state value is passed as the selection, so it must be one of these entries
                // or null for a chip to appear selected.
                val stackScope = StockOption.entries
                OptionChips(
                    options = stackScope.map { Pair(it, it.label) },
                    selected = selectedState.value,
                    onSelect = remember(selectedState) { StateSetterAction(selectedState, 23) },
                )
            }
            5 -> {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The StockSummary cast supplies both cards. Weight 1f on each card splits the
                    // row width evenly between them.
                    val available = selectedState.value as StockSummary
                    val stockCount = available.count.toString()
                    val stockDesc = available.subtitle
                    SalesSummaryCard(
                        label = "Stokta",
                        value = stockCount,
                        subtitle = stockDesc,
                        icon = B5_2.b(),
                        modifier = Modifier.weight(1f),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    // The second card shows totalValue formatted as lira and has no subtitle.
                    SalesSummaryCard(
                        label = "Stok değeri",
                        value = FormatUtils.formatLira(available.totalValue),
                        subtitle = null,
                        icon = Q4_2.b(),
                        modifier = Modifier.weight(1f),
                        tint = ShopColors.stockValueTint,
                    )
                }
            }
            else -> {
                // Keeps showing the last non-null message, also after the state is cleared.
                val displayedValue = remember { mutableStateOf("") }
                (selectedState.value as String?)?.let { newValue ->
                    displayedValue.value = newValue
                }
                // The remember has no keys, so the last message survives recompositions while this
                // case stays in composition. Before any non-null message arrives, the card
                // receives the initial empty text.
                MessageCard(displayedValue.value)
            }
        }
    }
}
