package ui

import accessories.dialogs.AccessoryFormScreen
import accessories.dialogs.AccessoryListScreen
import accessories.ui.AccessoryFormMode
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.ProductsViewModel

/**
 * The stock tab's product view: its [header] (search, phone/accessory switch) over the accessory
 * list, whose "Aksesuar ekle" opens the accessory form; a product opens over the list. [onAdd] (a phone)
 * and [onOpen] are the stock tab's own actions; [onAddProduct] asks what to add.
 */
@Composable
fun ProductStockList(
    session: ShopViewModel,
    products: ProductsViewModel,
    query: String,
    onAdd: () -> Unit,
    onAddProduct: () -> Unit,
    onOpen: () -> Unit,
    header: LazyListScope.() -> Unit,
) {
    val showForm = remember { mutableStateOf(false) }
    Column {
        LazyColumn(Modifier.fillMaxWidth(), content = header)
        AccessoryListScreen(session, products, query, { showForm.value = true }, Modifier, onAddProduct, {}, {})
    }
    if (showForm.value) {
        AccessoryFormScreen(session, products, AccessoryFormMode.New, { showForm.value = false })
    }
}
