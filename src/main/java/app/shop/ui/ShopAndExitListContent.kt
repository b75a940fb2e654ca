/*
 * Two list composables for selection screens. One draws radio rows for shops and writes the picked
 * shop's id into a shared state. The other draws stock exit rows separated by dividers and writes
 * the tapped row into a shared state. Both only write to the state holders they receive.
 */
package app.shop.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pro.elde.app.core.Shop
import pro.elde.app.features.reports.StockExitRow
import app.ui.StockExitRowItem as StockExitItem

@Composable
internal fun ShopChoiceList(shops: List<Shop>, selectedShopId: MutableState<String?>) {
    for (shop in shops) {
        // The whole row and its radio button set the same id, so tapping anywhere on the row
        // selects that shop.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { selectedShopId.value = shop.id }
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RadioButton(
                selected = selectedShopId.value == shop.id,
                onClick = { selectedShopId.value = shop.id }
            )
            Text(shop.name)
        }
    }
}

@Composable
internal fun ShopAndExitListContent(items: List<StockExitRow>, selectedRow: MutableState<StockExitRow?>) {
    items.forEachIndexed { i, e ->
        StockExitItem(e, onClick = { selectedRow.value = e })
        // Dividers go only between items, never after the last one, and an empty list draws
        // nothing.
        if (i < items.lastIndex) {
            HorizontalDivider(
                modifier = Modifier.padding(start = 18.dp),
                color = MaterialTheme.colorScheme.outlineVariant
            )
        }
    }
}
