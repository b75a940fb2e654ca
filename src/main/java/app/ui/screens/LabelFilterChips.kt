package app.ui.screens

import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import pro.elde.app.features.belrotix.ShopLabel

/** The label row's first chip (LazyRowContent, type 0): "Tümü", chosen while no label is; a tap clears the choice. */
@Composable
fun ConfirmButton(state: MutableState<Set<ShopLabel>>) {
    FilterChip(
        selected = state.value.isEmpty(),
        onClick = { state.value = emptySet() },
        label = { Text("Tümü", style = MaterialTheme.typography.labelSmall, maxLines = 1) },
    )
}

/** A label of the row (LazyRowContent, type 0) as a chip that a tap adds to [state] or takes from it. */
@Composable
fun CollectionButtonSwitch(item: ShopLabel, state: MutableState<Set<ShopLabel>>) {
    val chosen = item in state.value
    FilterChip(
        selected = chosen,
        onClick = { state.value = if (chosen) state.value - item else state.value + item },
        label = { Text(item.name, style = MaterialTheme.typography.labelSmall, maxLines = 1) },
    )
}
