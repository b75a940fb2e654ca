/*
 * Shows one accessory sale in a full-height bottom sheet and lets the user return a chosen count
 * while unreturned units remain. The sections come from SaleRowContent, CostsRowContent (owner
 * only) and ReturnRowContent (only once something came back). The return button hands the row, the
 * remembered request id, the count, and the error and loading states to ReturnProductCoroutine on
 * the composition's scope. The per-sale states are keyed on row.id, so another row starts fresh,
 * while the same row keeps them across recompositions.
 */
package widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.shop.ui.CostsRowContent
import app.shop.ui.ReturnProductCoroutine
import app.shop.ui.ReturnRowContent
import app.shop.ui.SaleRowContent
import java.util.UUID
import kotlinx.coroutines.launch
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.ProductSaleRow
import pro.elde.app.features.accessories.ProductsViewModel

/**
 * An accessory sale's sheet: what was sold, when, by whom and how it was paid; the owner also sees its cost and
 * profit; what came back. While units remain, a return of some of them (return_product_sale, once per request id).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductSaleDetailSheet(
    row: ProductSaleRow,
    session: ShopViewModel,
    products: ProductsViewModel,
    onClose: () -> Unit,
    onChanged: () -> Unit,
) {
    // A null shop hides both the cost section and the return controls.
    val appState by session.state.collectAsState()
    val shop = appState.shop
    val scope = rememberCoroutineScope()
    // For example, 5 sold with 2 already back leaves 3 that can be returned.
    val left = row.qty - row.returnedQty
    // The count starts at all remaining units, so 3 in the example above.
    val count = remember(row.id) { mutableIntStateOf(left) }
    // One id is kept per row and reused on every tap, so repeated presses send the same request
    // id.
    val requestId = remember(row.id) { UUID.randomUUID().toString() }
    val error = remember(row.id) { mutableStateOf<String?>(null) }
    val loading = remember(row.id) { mutableStateOf(false) }
    // Open in full, as the reserve sheet: half-way the return's count and button lie below the screen.
    ModalBottomSheet(onDismissRequest = onClose, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 24.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            SaleRowContent(row)
            // Comparing with true hides the costs when shop or isOwner is null.
            if (shop?.isOwner == true) {
                HorizontalDivider(Modifier.padding(vertical = 8.dp))
                CostsRowContent(row)
            }
            if (row.returnedQty > 0) {
                HorizontalDivider(Modifier.padding(vertical = 8.dp))
                ReturnRowContent(row)
            }
            // Both units left and a shop are required, since shop is passed to the coroutine as
            // non-null.
            if (left > 0 && shop != null) {
                HorizontalDivider(Modifier.padding(vertical = 8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("İade adedi", Modifier.weight(1f))
                    // The minus button stops at 1 and the plus button at left, so with left 3 the
                    // count stays in 1..3.
                    TextButton(onClick = { count.intValue-- }, enabled = count.intValue > 1) { Text("−") }
                    Text(count.intValue.toString(), fontWeight = FontWeight.Bold)
                    TextButton(onClick = { count.intValue++ }, enabled = count.intValue < left) { Text("+") }
                }
                Button(
                    onClick = {
                        loading.value = true
                        error.value = null
                        scope.launch {
                            // Loading is set and the old error cleared before the launch, which
                            // disables the button against a second tap. The launched scope is
                            // passed in as `this`.
                            ReturnProductCoroutine(row, requestId, products, shop, session, onChanged, onClose, count, error, loading)(this)
                        }
                    },
                    enabled = !loading.value,
                    modifier = Modifier.fillMaxWidth(),
                ) { Text("İade al") }
            }
            // Any error set by the coroutine shows at the bottom of the sheet.
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
    }
}
