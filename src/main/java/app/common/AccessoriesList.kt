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
import app.util.PriceFormat
import app.shop.ui.CartItem
import app.shop.ui.ProductListUpdater
import app.shop.ui.PickCallback
import app.shop.ui.ProductResultAction
import app.shop.ui.SellSheetContent
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.mutableIntStateOf
import app.ui.SectionCard
import app.ui.SectionTitle
import pro.elde.app.features.accessories.ProductsViewModel

/**
 * The accessories sold with a device: a line's sheet changes its count (up to the product's stock) and unit price,
 * its cross removes it, and an in-stock product is added from the list, those made for [deviceModel] first.
 */
@Composable
fun AccessoriesList(products: ProductsViewModel, items: List<CartItem>, onChange: (List<CartItem>) -> Unit, deviceModel: String) {
    val state = products.state.collectAsState().value
    val menuOpen = remember { mutableStateOf(false) }
    val available = state.products
        .filter { p -> !p.archived && p.quantity > 0 && items.none { it.product.id == p.id } }
        .sortedByDescending { it.compatible?.contains(deviceModel, ignoreCase = true) == true }
    val editing = remember { mutableStateOf<CartItem?>(null) }
    SectionTitle("Aksesuar", Modifier.padding(start = 0.dp))
    SectionCard {
        items.forEach { item ->
            // A line opens its sheet (quantity and unit price); the cross takes it out of the sale.
            Row(
                Modifier.fillMaxWidth().clickable { editing.value = item }.padding(start = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(item.product.name, Modifier.weight(1f))
                Text("${item.qty} × ${FormatUtils.formatLira(item.unitPrice)}")
                IconButton(onClick = { onChange(items - item) }) { Icon(Icons.Outlined.Close, contentDescription = "Çıkar") }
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
                        // The first commit's PickCallback: the product is added (ProductListUpdater, one at its price), then the menu closes.
                        onClick = { PickCallback(0, { menuOpen.value = false }, ProductListUpdater(0, items, onChange))(p) },
                    )
                }
            }
        }
    }
    editing.value?.let { item -> AccessoryLineSheet(item, items, onChange) { editing.value = null } }
}

/**
 * A line's sheet, the first commit's SellSheetContent: the product's name with "Tamam", its SellFormCard ("Adet" up
 * to the stock, "Birim fiyat", "Toplam") and "Stokta N adet var."; "Tamam" puts the line back with the chosen
 * quantity and price (ProductResultAction through ProductListUpdater).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AccessoryLineSheet(item: CartItem, items: List<CartItem>, onChange: (List<CartItem>) -> Unit, onClose: () -> Unit) {
    val quantity = remember(item) { mutableIntStateOf(item.qty) }
    val price = remember(item) { mutableStateOf(PriceFormat.format(item.unitPrice)) }
    val unitPrice = price.value.toDoubleOrNull() ?: 0.0
    ModalBottomSheet(onDismissRequest = onClose) {
        SellSheetContent(
            item, onClose, { ProductResultAction(ProductListUpdater(1, items, onChange), item, unitPrice, {}, quantity)() },
            unitPrice, quantity, price,
        )
    }
}
