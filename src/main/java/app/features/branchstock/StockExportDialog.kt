package app.features.branchstock

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.features.sales.SalesFilterState

/**
 * The stock list shared as an Excel (CSV) file, kept to the chosen brands and models: the first commit's top-bar button
 * (ShopScreenLambda kind 2: a spinner while busy, enabled once a brand or a model is chosen) and its option sheets
 * (ShopScreenLambda kind 1 over LazyListBuilder kind 1: title, clear, close, "Seçenek yok", the checked list).
 * [devices] are the shop's phones in stock; the models offered are those of the chosen brands.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun StockExportDialog(shop: Shop, devices: List<Device>, onClose: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val filters = remember { mutableStateOf(SalesFilterState()) }
    val busy = remember { mutableStateOf(false) }
    val sheet = remember { mutableStateOf<String?>(null) }
    val chosen = filters.value
    val brands = devices.map { it.brand }.filter { it.isNotBlank() }.distinct().sorted()
    val models = devices.filter { chosen.primaryFilters.isEmpty() || it.brand in chosen.primaryFilters }
        .map { it.model }.filter { it.isNotBlank() }.distinct().sorted()
    Dialog(onDismissRequest = onClose, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(Modifier.fillMaxSize()) {
            Column {
                TopAppBar(
                    title = { Text("Stok listesi") },
                    navigationIcon = { IconButton(onClick = onClose) { Icon(Icons.Outlined.Close, contentDescription = "Kapat") } },
                    actions = {
                        val share = remember(shop, scope, context) { ShopScreenLambda(devices.isEmpty(), shop, scope, context, filters, busy, 2) }
                        share(this, currentComposer, 0)
                    },
                )
                FilterRow("Marka", chosen.primaryFilters) { sheet.value = "Marka" }
                HorizontalDivider()
                FilterRow("Model", chosen.secondaryFilters) { sheet.value = "Model" }
                Text(
                    "Seçilen marka ve modellerin stoktaki cihazları paylaşılır.",
                    Modifier.padding(16.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
    sheet.value?.let { title ->
        val brand = title == "Marka"
        val options = if (brand) brands else models
        val selected = if (brand) chosen.primaryFilters else chosen.secondaryFilters
        ModalBottomSheet(onDismissRequest = { sheet.value = null }) {
            val content = ShopScreenLambda(
                ArrayList(options), selected, true, { change: Any? -> choose(filters, brand, selected, change) },
                { sheet.value = null }, title,
            )
            Column { content(this, currentComposer, 0) }
        }
    }
}

/** A filter's row: its name and what is chosen ("Tümü" while nothing is). */
@Composable
private fun FilterRow(name: String, chosen: Set<String>, onClick: () -> Unit) = ListItem(
    headlineContent = { Text(name) },
    supportingContent = { Text(if (chosen.isEmpty()) "Tümü" else chosen.joinToString(", ")) },
    modifier = Modifier.clickable(onClick = onClick),
)

/** A sheet's change: a whole selection (the clear button's empty set), or one option toggled. */
private fun choose(filters: MutableState<SalesFilterState>, brand: Boolean, selected: Set<String>, change: Any?) {
    @Suppress("UNCHECKED_CAST")
    val next = if (change is Set<*>) change as Set<String> else if (change in selected) selected - change.toString() else selected + change.toString()
    filters.value = if (brand) filters.value.copy(primaryFilters = next) else filters.value.copy(secondaryFilters = next)
}
