/*
 * Compose UI for the accessory section of a shop app. AccessoryListScreen loads products for the
 * current shop, narrows them by low stock, a label, a category and a search query, groups them by
 * category and hands everything to AccessoryListRow. It opens detail, stock-adjust and sell sheets
 * whenever their nullable state holders are set, and the dismiss callbacks of those sheets clear
 * the holders. AddAccessoryDialog offers in-stock products that are not excluded, splitting them
 * with isSameShop into a brand-matched group and a per-category rest. StatCard, ProductInfoRow and
 * CountPickerRow are presentational cards; CountPickerRow pairs two StatCards as a phone/accessory
 * toggle.
 */
@file:JvmName("AccessoryScreensKt")

package accessories.dialogs

import app.branches.ui.searchBranches
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import util.matchesSearch
import app.ui.AppDialog
import app.ui.InfoText
import app.shop.ui.formatInt
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.accessories.ProductCategory
import pro.elde.app.features.accessories.ProductsViewModel
import labels.DataSource as LabelTarget
import pro.elde.app.features.belrotix.rememberLabelStore

/** Aksesuar listesi. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccessoryListScreen(shopViewModel: ShopViewModel, store: ProductsViewModel, query: String, onAdd: (() -> Unit), modifier: Modifier, onEdit: (() -> Unit), onSell: (() -> Unit), onPick: (Product) -> Unit) {
    // Both flows are collected as Compose state, so any new shop or product state recomposes the
    // whole screen and re-runs the filtering below.
    val shopState = shopViewModel.stateFlow.collectAsState()
    val state = store.state.collectAsState()
    val shop = shopState.value.shop
    val scope = rememberCoroutineScope()
    // The category filter is saved as a String so rememberSaveable can restore it. Null means no
    // category filter, and so does any value for which fromValue gives null.
    val selectedManufacturer = rememberSaveable { mutableStateOf<String?>(null) }
    val manufacturer = selectedManufacturer.value?.let { ProductCategory.fromValue(it) }
    val onlyBelowStockFilter = rememberSaveable { mutableStateOf(false) }
    // These four holders use remember, not rememberSaveable, so an open sheet is not restored
    // after recreation. The filter holders above and below are restored.
    val selectedProduct = remember { mutableStateOf<Product?>(null) }
    val quantityProduct = remember { mutableStateOf<Product?>(null) }
    val sellProduct = remember { mutableStateOf<Product?>(null) }
    val pendingProduct = remember { mutableStateOf<Product?>(null) }

    // These three values are the keys of the effect below, so a change in shop id,
    // accessoriesEnabled or isOwner triggers a new load for the current shop.
    val id = shop?.shopId
    val onlyArchived = shop?.accessoriesEnabled
    val isOwner = shop?.isOwner()
    // Reload whenever the shop or its relevant flags change.
    LaunchedEffect(id, onlyArchived, isOwner) {
        store.load(shop)
    }

    // The label store feeds the label filter and the search text. Its state is also one of the
    // keys of the filtered list.
    val labelStore = rememberLabelStore()
    val originFilter = labelStore.state.collectAsState()
    val settingsFilter = rememberSaveable { mutableStateOf<String?>(null) }

    val productList = state.value.products
    val onlyBelowStock = onlyBelowStockFilter.value
    val labelFilter = settingsFilter.value
    val labels = originFilter.value
    // The list is rebuilt only when one of these keys changes. The lambda reads
    // availableProducts() from the current store state, not productList itself.
    val allProducts = remember(query, productList, onlyBelowStock, labelFilter, labels) {
        state.value.availableProducts()
            .filter { !(onlyBelowStockFilter.value && !it.isLowStock && it.stock != 0) }
            .filter { settingsFilter.value == null || originFilter.value.linksFor(LabelTarget.PRODUCT, it.id).contains(settingsFilter.value) }
            .filter {
                query.isBlank() || matchesSearch(
                    it.name + " " + (it.brand ?: "") + " " + (it.model ?: "") + " " + it.category.title + " " + originFilter.value.labelsFor(LabelTarget.PRODUCT, it.id).joinToString(" ") { l -> l.name },
                    query.trim()
                )
            }
    }
    // The category filter is applied outside the remembered list, so categoryCounts below still
    // covers every category that passed the other filters.
    val products = if (manufacturer == null) allProducts else allProducts.filter { it.category == manufacturer }

    // Counts how many of the three filters are active, from 0 to 3. For example, low stock on with
    // a label chosen and no category gives 2.
    val activeFilterCount = listOf(onlyBelowStockFilter.value, settingsFilter.value != null, manufacturer != null).count { it }

    // Sums stock per category and sorts the sums descending. For example, one category with stock
    // 3 and 4 gets 7 and comes before a category with a single item of stock 5.
    val categoryCounts = allProducts.groupBy { it.category }
        .map { Pair(it.key, it.value.sumOf { product -> product.stock }) }
        .sortedWith(compareByDescending { it.second })
    // Groups the visible products by category in the enum's declaration order, which is
    // independent of the stock-based order used for categoryCounts.
    val productsByCategory = products.groupBy { it.category }.toList().sortedWith(compareBy { it.first.ordinal })

    val phoneBranchHits = searchBranches(shopViewModel, query)
    // The pull indicator shows only during a refresh that is not also a full load, so the initial
    // load does not spin the pull-to-refresh indicator.
    val notSoldAll = !state.value.loading && state.value.refreshing

    PullToRefreshBox(
        isRefreshing = notSoldAll,
        onRefresh = { scope.launch { store.refresh(shop) } },
        modifier = modifier
    ) {
        // Passes the raw state holders rather than their values, so AccessoryListRow can set
        // filters and open sheets by writing to them directly.
        AccessoryListRow(
            activeFilterCount,
            state,
            onlyBelowStockFilter,
            settingsFilter,
            selectedManufacturer,
            originFilter,
            pendingProduct,
            selectedProduct,
            quantityProduct,
            sellProduct,
            manufacturer,
            query,
            categoryCounts,
            products,
            productsByCategory,
            phoneBranchHits,
            onEdit,
            onAdd,
            onPick,
            shopViewModel,
            labelStore,
            { scope.launch { store.refresh(shop) } },
        )
    }

    val detailProduct = selectedProduct.value
    if (detailProduct != null) {
        // Dismissing sets the holder back to null, which removes the sheet on the next
        // recomposition.
        AccessoryDetailScreen(detailProduct, shopViewModel, store, { selectedProduct.value = null }, onSell)
    }

    val productForQuantity = quantityProduct.value
    if (productForQuantity != null) {
        // The second callback forwards to onSell. The product is not cleared there, so the sheet
        // stays open unless its dismiss callback also runs.
        StockAdjustSheet(productForQuantity, shopViewModel, store, { quantityProduct.value = null }, { onSell() })
    }

    val productForSale = sellProduct.value
    if (productForSale != null) {
        // Both callbacks clear sellProduct, so closing the sheet and finishing through it both
        // hide it.
        SellSheet(productForSale, shopViewModel, store, { sellProduct.value = null }, { sellProduct.value = null })
    }
}

/**
 * Enabled cards fill with the primary colour and use white text and icon; disabled cards are
 * transparent with onSurface text and a faint primary icon circle. The second line shows the
 * formatted value followed by the subtitle.
 */
@Composable
fun StatCard(title: String, icon: ImageVector, value: Int, subtitle: String, enabled: Boolean, modifier: Modifier, onClick: (() -> Unit)) {
    val primary = MaterialTheme.colorScheme.primary
    val textColor = if (enabled) Color.White else MaterialTheme.colorScheme.onSurface
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .background(if (enabled) primary else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(34.dp)
                .clip(CircleShape)
                .background(if (enabled) Color.White.copy(alpha = 0.2f) else primary.copy(alpha = 0.12f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(19.dp), tint = if (enabled) Color.White else primary)
        }
        Spacer(modifier = Modifier.width(10.dp))
        Column {
            Text(title, color = textColor, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Text(formatInt(value) + " " + subtitle, color = textColor.copy(alpha = 0.8f), fontSize = 12.sp)
        }
    }
}

/**
 * Collects the label store state here so ListContent receives the labels along with the items and
 * the selection callback.
 */
@Composable
fun CategoryChips(list: List<Any>, onSelect: ((Any?) -> Unit)) {
    val state = rememberLabelStore().state.collectAsState()
    InfoText(null) {
        ListContent(list, onSelect, state)
    }
}

/**
 * shopViewModel here is a nullable String used only as the match text for isSameShop.
 */
@Composable
fun AddAccessoryDialog(store: ProductsViewModel, excludedIds: Set<String>, shopViewModel: String?, onDismiss: (() -> Unit), onPick: ((Product) -> Unit)) {
    val observeNotifications = store.state.collectAsState()
    val query = remember { mutableStateOf("") }
    // Only products with stock above zero and ids not in excludedIds are offered. Unlike the list
    // screen, the search covers only name, brand and model, not category or labels.
    val allProducts = observeNotifications.value.availableProducts()
        .filter { it.stock > 0 && !excludedIds.contains(it.id) }
        .filter { matchesSearch(it.name + " " + (it.brand ?: "") + " " + (it.model ?: ""), query.value.trim()) }
    // The two filters split the list into disjoint groups. When shopViewModel is null, isSameShop
    // is always false, so every product falls into localProducts.
    val branchProducts = allProducts.filter { isSameShop(shopViewModel, it) }
    val localProducts = allProducts.filter { !isSameShop(shopViewModel, it) }
    val stockByCategory = localProducts.groupBy { it.category }.toList().sortedWith(compareBy { it.first.ordinal })

    AppDialog("Aksesuar Ekle", onDismiss) {
        NotificationItems(query, shopViewModel, branchProducts, stockByCategory, onDismiss, onPick)
    }
}

/**
 * Matches when either string contains the other, ignoring case. For example, "abc" and brand "ABC
 * Store" match. A null query, or a null or blank brand, never matches.
 */
fun isSameShop(query: String?, offerId: Product): Boolean {
    if (query == null) {
        return false
    }
    val offerShopId = offerId.brand?.takeIf { it.isNotBlank() } ?: return false
    return offerShopId.contains(query, ignoreCase = true) || query.contains(offerShopId, ignoreCase = true)
}

/**
 * onCancel is the outer modifier and onConfirm is the accent colour for the icon and its 15%
 * tinted circle. The optional isTransmission text is appended after the value with a leading
 * space.
 */
@Composable
@JvmName("ProductInfoRow")
fun ProductInfoRow(label: String, value: String, isTransmission: String?, icon: ImageVector, onCancel: Modifier, onConfirm: Color = MaterialTheme.colorScheme.primary, showArrow: Boolean = false) {
    Column(
        modifier = onCancel
            .clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(onConfirm.copy(alpha = 0.15f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = onConfirm)
            }
            Spacer(modifier = Modifier.width(8.dp))
            Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            // The weighted spacer pushes the arrow to the far end of the row, and it is added only
            // when showArrow is true.
            if (showArrow) {
                Spacer(modifier = Modifier.weight(1f))
                Icon(ArrowIcon, contentDescription = null, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.outline)
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.Bottom) {
            Text(value, fontSize = 24.sp, fontWeight = FontWeight.Bold, maxLines = 1)
            if (isTransmission != null) {
                Text(" $isTransmission", modifier = Modifier.padding(bottom = 2.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

/**
 * Works as a two-way toggle. When displayTitle is false the phone card is highlighted, and when it
 * is true the accessory card is. Tapping a card reports its side through onChange. The equal
 * weights give both cards the same width.
 */
@Composable
fun CountPickerRow(displayTitle: Boolean, onClose: Int, branchHits: Int, onChange: (Boolean) -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top
    ) {
        StatCard("Telefon", PhoneIcon.getIcon(), onClose, "cihaz", !displayTitle, Modifier.weight(1f), { onChange(false) })
        StatCard("Aksesuar", AccessoryIcon, branchHits, "adet", displayTitle, Modifier.weight(1f), { onChange(true) })
    }
}
