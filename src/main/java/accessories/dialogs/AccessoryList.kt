/*
 * Builds the accessory stock list and its picker dialogs in Compose. AccessoryListRow only wraps
 * accessoryListItems in a LazyColumn, so the same items can be placed in another lazy list. The
 * items do no filtering of their own: they show the products and sections they are given, and chip
 * taps, clicks and long presses only write the caller's holders (categoryKey, labelFilter,
 * onlyBelowStockFilter, selectedProduct, sellProduct), which the caller turns into new lists.
 * NotificationItems and DeviceModelPicker call onPick before onDismiss on a choice, and
 * ListContent keeps its own selection and reports each change through onSelect.
 */
package accessories.dialogs

import app.shop.ui.ShopStatusItem
import app.shop.ui.DeviceStatusLambda
import app.branches.ui.addOtherBranchesItem
import pro.elde.app.features.common.BranchHit
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.shop.CatalogViewModel
import app.shop.ui.StockState
import labels.LabelState
import labels.DataSource as LabelTarget
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.accessories.ProductCategory
import pro.elde.app.features.belrotix.LabelStore

/**
 * The accessory list under its filters: the category chips (units per category), the low-stock and
 * label filters, then the products in category sections. A tap opens the product, a long press
 * goes straight to selling it.
 */
@Composable
fun AccessoryListRow(
    activeFilterCount: Int,
    state: State<StockState>,
    onlyBelowStockFilter: MutableState<Boolean>,
    labelFilter: MutableState<String?>,
    categoryKey: MutableState<String?>,
    labelState: State<LabelState>,
    pendingProduct: MutableState<Product?>,
    selectedProduct: MutableState<Product?>,
    quantityProduct: MutableState<Product?>,
    sellProduct: MutableState<Product?>,
    category: ProductCategory?,
    query: String,
    categoryCounts: List<Pair<ProductCategory, Int>>,
    products: List<Product>,
    productsByCategory: List<Pair<ProductCategory, List<Product>>>,
    phoneBranchHits: List<BranchHit>,
    onEdit: () -> Unit,
    onAdd: () -> Unit,
    onPick: (Product) -> Unit,
    shopViewModel: ShopViewModel,
    labelStore: LabelStore,
    onRetry: () -> Unit = {},
) {
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 24.dp)) {
        // Every argument is passed by position in the extension's own parameter order, so a
        // parameter added or reordered there must change here too.
        accessoryListItems(activeFilterCount, state, onlyBelowStockFilter, labelFilter, categoryKey, labelState, pendingProduct, selectedProduct, quantityProduct, sellProduct, category, query, categoryCounts, products, productsByCategory, phoneBranchHits, onEdit, onAdd, onPick, shopViewModel, labelStore, onRetry)
    }
}

/** The accessory list's items (AccessoryListRow's; the first commit's app.shop.ui.PullToRefreshContent builds them too). */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.accessoryListItems(
    activeFilterCount: Int,
    state: State<StockState>,
    onlyBelowStockFilter: MutableState<Boolean>,
    labelFilter: MutableState<String?>,
    categoryKey: MutableState<String?>,
    labelState: State<LabelState>,
    pendingProduct: MutableState<Product?>,
    selectedProduct: MutableState<Product?>,
    quantityProduct: MutableState<Product?>,
    sellProduct: MutableState<Product?>,
    category: ProductCategory?,
    query: String,
    categoryCounts: List<Pair<ProductCategory, Int>>,
    products: List<Product>,
    productsByCategory: List<Pair<ProductCategory, List<Product>>>,
    phoneBranchHits: List<BranchHit>,
    onEdit: () -> Unit,
    onAdd: () -> Unit,
    onPick: (Product) -> Unit,
    shopViewModel: ShopViewModel,
    labelStore: LabelStore,
    onRetry: () -> Unit = {},
) {
    // A failed reload keeps the last list: the first commit's banner (ShopStatusItem's other kind) says so, with retry.
    if (state.value.error != null && state.value.products.isNotEmpty()) {
        // The banner appears only when an error and a non-empty cached list coexist; with an empty
        // cache the error text is shown in the empty block further down instead.
        item(key = "offline") { Box(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) { ShopStatusItem(1, onRetry)(this@item) } }
    }
    // With no counts the whole chip row is left out rather than drawn as an empty LazyRow.
    if (categoryCounts.isNotEmpty()) {
        item(key = "categories") {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Chips are keyed by category key, so categoryCounts must not hold a key twice.
                // Example: with "Kılıf" selected, tapping it writes null; tapping another chip
                // writes that chip's key.
                items(categoryCounts, key = { it.first.key }) { (c, count) ->
                    // A second tap on the selected chip clears the category filter.
                    CategoryChip(c, count, c == category) { categoryKey.value = if (c == category) null else c.key }
                }
            }
        }
    }
    // The filters row is always present, because the low-stock chip is there even when no labels
    // exist.
    item(key = "filters") {
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            item {
                FilterChip(
                    selected = onlyBelowStockFilter.value,
                    onClick = { onlyBelowStockFilter.value = !onlyBelowStockFilter.value },
                    label = { Text("Azalanlar") },
                )
            }
            // Label chips toggle like the category chips: tapping the active label's chip writes
            // null, and any other writes its id, so at most one label filters at a time.
            items(labelState.value.labels, key = { it.id }) { label ->
                FilterChip(
                    selected = labelFilter.value == label.id,
                    onClick = { labelFilter.value = if (labelFilter.value == label.id) null else label.id },
                    label = { Text(label.name) },
                )
            }
            // The clear button appears only with at least one active filter. It resets the
            // low-stock, label and category holders but leaves the search query as it is. Its text
            // comes from DeviceStatusLambda with the count.
            if (activeFilterCount > 0) {
                item {
                    TextButton(onClick = {
                        onlyBelowStockFilter.value = false
                        labelFilter.value = null
                        categoryKey.value = null
                    }) { DeviceStatusLambda(activeFilterCount, 7)(B0.s_2.wrap(currentComposer), 0) }
                }
            }
        }
    }
    // Shown only when the given list is empty; the when takes the first case that holds.
    if (products.isEmpty()) {
        item(key = "empty") {
            Column(
                Modifier.fillMaxWidth().padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                when {
                    // The spinner appears only while loading with nothing cached. Example: loading
                    // with a blank query and an empty cache shows the spinner, while loading with
                    // cached products that the filters exclude falls to the next cases.
                    state.value.loading && state.value.products.isEmpty() -> CircularProgressIndicator()
                    // A search or any filter that leaves nothing gives the no-match text instead
                    // of the add prompt.
                    query.isNotBlank() || activeFilterCount > 0 ->
                        Text("Aramaya uyan aksesuar yok.", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    // The first commit's empty state (ShopStatusItem kind 0): "Henüz aksesuar yok", what to add, "Ekle".
                    else -> ShopStatusItem(0, onAdd)(this@item)
                }
                // The error is added under whichever case was chosen, so an empty list after a
                // failed load shows both.
                state.value.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        }
    }
    // Each section adds one header item and then its product items. The header total sums the
    // stock of that section's products: stocks 3, 0 and 5 give "… · 8 adet".
    productsByCategory.forEach { (c, list) ->
        item(key = "section-" + c.key) {
            Text(
                c.label + " · " + list.sumOf { it.stock } + " adet",
                Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp),
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.SemiBold,
            )
        }
        // Product items are keyed by id alone, so a product must not appear in two sections of the
        // same list.
        items(list, key = { it.id }) { product ->
            val names = labelState.value.labelsFor(LabelTarget.PRODUCT, product.id).map { it.name }
            // A tap records the product in selectedProduct before calling onPick. A long press
            // sets sellProduct only when stock is above zero, so a long press on an empty product
            // does nothing.
            ProductItem(
                product,
                Modifier.combinedClickable(
                    onClick = {
                        selectedProduct.value = product
                        onPick(product)
                    },
                    onLongClick = { if (product.stock > 0) sellProduct.value = product },
                ),
                names,
            )
            // The divider starts 64dp in and so leaves the row's leading area clear.
            HorizontalDivider(Modifier.padding(start = 64.dp), color = MaterialTheme.colorScheme.outlineVariant)
        }
    }
    // The business's other shops' units of what was searched (BranchHitViews.kt).
    addOtherBranchesItem(phoneBranchHits, productOnly = true)
    // The add row is shown only below a non-empty list; an empty list offers adding through the
    // empty block instead.
    if (products.isNotEmpty()) {
        item(key = "add") {
            Row(
                Modifier.fillMaxWidth().clickable(onClick = onAdd).padding(horizontal = 16.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Filled.Add, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                Spacer(Modifier.width(10.dp))
                Text("Aksesuar ekle", color = MaterialTheme.colorScheme.primary)
            }
        }
    }
}

/** The add-accessory dialog's body: a search, this model's accessories first, then the rest by category. */
@Composable
fun NotificationItems(
    query: MutableState<String>,
    model: String?,
    matching: List<Product>,
    byCategory: List<Pair<ProductCategory, List<Product>>>,
    onDismiss: () -> Unit,
    onPick: (Product) -> Unit,
) {
    // Each keystroke writes query; the caller recomputes matching and byCategory from it.
    SearchField(query.value, "Aksesuar ara") { query.value = it }
    // The height cap keeps a long list scrolling inside the dialog rather than growing it.
    LazyColumn(Modifier.heightIn(max = 420.dp)) {
        if (matching.isNotEmpty()) {
            item { Text("$model için", Modifier.padding(vertical = 6.dp), style = MaterialTheme.typography.titleSmall) }
            // Keys carry an "m" prefix so that a product listed both here and in its category
            // section below gets two distinct keys.
            items(matching, key = { "m" + it.id }) { p -> ProductItem(p, Modifier.clickable { onPick(p); onDismiss() }, emptyList()) }
        }
        // Each category adds a header keyed "c" plus its key, followed by its products.
        byCategory.forEach { (c, list) ->
            item(key = "c" + c.key) { Text(c.label, Modifier.padding(vertical = 6.dp), style = MaterialTheme.typography.titleSmall) }
            items(list, key = { it.id }) { p -> ProductItem(p, Modifier.clickable { onPick(p); onDismiss() }, emptyList()) }
        }
        // The empty message appears only when neither part has anything to show.
        if (matching.isEmpty() && byCategory.isEmpty()) {
            item { Text("Stokta aksesuar yok.", Modifier.padding(16.dp), color = MaterialTheme.colorScheme.onSurfaceVariant) }
        }
    }
}

/** Picks the phone model an accessory fits from the catalog; the name goes back as "Marka Model". */
@Composable
fun DeviceModelPicker(onDismiss: () -> Unit, onPick: (String) -> Unit) {
    val catalog = viewModel<CatalogViewModel>()
    val session = viewModel<ShopViewModel>()
    // Reads the shop from the current state value; the dialog recomposes when that state changes.
    val shop = session.stateFlow.collectAsState().value.shop
    val models = catalog.models.collectAsState()
    val query = remember { mutableStateOf("") }
    // Starts the catalog load once when the dialog enters composition; the load itself decides
    // whether anything is needed.
    LaunchedEffect(Unit) { catalog.loadIfNeeded() }
    // Without a shop the query is ignored and every loaded model is listed; with one, the
    // catalog's search decides.
    val shown = if (shop == null) models.value else catalog.search(shop, query.value)
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Uyumlu model") },
        text = {
            Column {
                SearchField(query.value, "Model ara") { query.value = it }
                Box(Modifier.heightIn(max = 360.dp)) {
                    LazyColumn {
                        // At most the first 100 results become rows, keyed by model id.
                        items(shown.take(100), key = { it.id }) { m ->
                            Text(
                                m.brand + " " + m.name,
                                Modifier.fillMaxWidth().clickable {
                                    // The picked name is brand and model name joined by one space,
                                    // "Marka" and "Model" giving "Marka Model", then the dialog is
                                    // closed.
                                    onPick(m.brand + " " + m.name)
                                    onDismiss()
                                }.padding(vertical = 12.dp),
                            )
                        }
                    }
                }
                Spacer(Modifier.height(4.dp))
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text("Kapat") } },
    )
}

/** Chips to narrow a list by one of [list] (labels by id, categories, or plain names); "Tümü" clears it. */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
fun ListContent(list: List<Any>, onSelect: (Any?) -> Unit, state: State<LabelState>) {
    // The selection lives only in this composable, starts at "Tümü" (null) and is not read back
    // from the caller.
    val selected = remember { mutableStateOf<Any?>(null) }
    androidx.compose.foundation.layout.FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // "Tümü" is selected while nothing else is, and tapping it reports null.
        FilterChip(selected = selected.value == null, onClick = { selected.value = null; onSelect(null) }, label = { Text("Tümü") })
        // A chip's text is taken from a category's label or a ShopLabel's name; any other item is
        // looked up as a label id, falling back to its toString when no label matches.
        list.forEach { item ->
            val text = when (item) {
                is ProductCategory -> item.label
                is pro.elde.app.features.belrotix.ShopLabel -> item.name
                else -> state.value.labels.firstOrNull { it.id == item }?.name ?: item.toString()
            }
            // Selection is decided by equality with the tapped item, so equal items in the list
            // would light up together.
            FilterChip(selected = selected.value == item, onClick = { selected.value = item; onSelect(item) }, label = { Text(text) })
        }
    }
}
