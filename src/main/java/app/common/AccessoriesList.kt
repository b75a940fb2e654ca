package app.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shop.FormatUtils
import app.shop.ui.CartItem
import app.shop.ui.ProductListUpdater
import app.ui.SectionCard
import app.ui.SectionTitle
import pro.elde.app.features.accessories.ProductsViewModel

/**
 * The accessories sold with a device: each line's count can be changed (down to removal), and an
 * in-stock product is added from the list, those made for [deviceModel] first; a line can't take
 * more than the product's stock.
 */
@Composable
fun AccessoriesList(products: ProductsViewModel, items: List<CartItem>, onChange: (List<CartItem>) -> Unit, deviceModel: String) {
    val state = products.state.collectAsState().value
    val menuOpen = remember { mutableStateOf(false) }
    val available = state.products
        .filter { p -> !p.archived && p.quantity > 0 && items.none { it.product.id == p.id } }
        .sortedByDescending { it.compatible?.contains(deviceModel, ignoreCase = true) == true }
    SectionTitle("Aksesuar", Modifier.padding(start = 0.dp))
    SectionCard {
        items.forEach { item ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(item.product.name, Modifier.weight(1f))
                TextButton(onClick = {
                    onChange(if (item.qty > 1) items.map { if (it === item) it.copy(qty = it.qty - 1) else it } else items - item)
                }) { Text("−") }
                Text("${item.qty} × ${FormatUtils.formatLira(item.unitPrice)}")
                TextButton(
                    onClick = { onChange(items.map { if (it === item) it.copy(qty = it.qty + 1) else it }) },
                    enabled = item.qty < item.product.quantity,
                ) { Text("+") }
            }
        }
        Box {
            TextButton(onClick = { menuOpen.value = true }, enabled = available.isNotEmpty(), modifier = Modifier.padding(8.dp)) {
                Text(if (available.isEmpty() && items.isEmpty()) "Stokta aksesuar yok" else "Aksesuar ekle")
            }
            DropdownMenu(expanded = menuOpen.value, onDismissRequest = { menuOpen.value = false }) {
                available.forEach { p ->
                    DropdownMenuItem(
                        text = { Text(p.name + " · " + FormatUtils.formatLira(p.salePrice ?: 0.0)) },
                        onClick = {
                            menuOpen.value = false
                            ProductListUpdater(0, items, onChange)(p)
                        },
                    )
                }
            }
        }
    }
}
