/*
 * Fills a lazy row of labels in one of two layouts, chosen by type, with the selection kept in a
 * shared MutableState set. Type 0 shows a ConfirmButton, then a CollectionButtonSwitch for every
 * label in list order, without keys. Any other type shows only the selected labels, as chips;
 * tapping a chip removes that label from the set, and the row recomposes.
 */
package app.ui.screens

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pro.elde.app.features.belrotix.ShopLabel as AppLabel

/** A label's key in the row: its id. */
private val AppLabel.tagNo: String get() = id

private class LazyRowContent(
    val list: List<AppLabel>,
    val state: MutableState<Set<AppLabel>>,
    val type: Int,
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyRow: LazyListScope) {
        when (type) {
            0 -> {
                LazyRow.item { ConfirmButton(state = state) }
                LazyRow.items(
                    items = list,
                    itemContent = { CollectionButtonSwitch(item = it, state = state) },
                )
            }
            else -> {
                // sortedBy on a Boolean puts false before true and is stable, so [a, b, c] with
                // only b selected becomes [a, c, b].
                val sorted = list.sortedBy { it in state.value }
                LazyRow.items(
                    items = sorted,
                    key = { it.tagNo },
                    itemContent = {
                        if (it in state.value) {
                            androidx.compose.material3.FilterChip(
                                selected = true,
                                onClick = { state.value -= it },
                                label = {
                                    Text(
                                        text = it.name,
                                        style = MaterialTheme.typography.labelSmall,
                                        maxLines = 1,
                                    )
                                },
                            )
                        } else {
                            // Unselected labels keep their key but render at zero width, so only
                            // the selected ones are visible.
                            androidx.compose.foundation.layout.Spacer(
                                modifier = Modifier.width(0.dp),
                            )
                        }
                    },
                )
            }
        }
    }
}
