/*
 * Renders the "Mal Geldi" restock form for one product as a scrollable column: a header with
 * cancel and confirm actions, a quantity card, a line with the projected stock, an optional cost
 * card, a note field and an error line. Every form value lives in a state owned by the caller, so
 * the sheet only reads and writes those states. Confirming sets saving to true and launches
 * ConfirmAddCoroutine in the caller's scope, which hands everything to submitRestock. The numeric
 * qty arrives separately from qtyText, so the caller turns the typed text into a number.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.shop.IntakeUiState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import accessories.dialogs.ConfirmDialog as SheetHeader
import app.ui.FormCard
import app.ui.InfoText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.accessories.ProductsViewModel

/**
 * Mal Geldi — ürüne gelen adedi stoğa ekleyen form.
 */
@Composable
internal fun AddStockSheet(
    qty: Int,
    onDismiss: () -> Unit,
    scope: CoroutineScope,
    p: Product,
    linked: Boolean,
    requestId: String,
    repo: ProductsViewModel,
    flag: State<IntakeUiState>,
    onAddToCart: (Product) -> Unit,
    snackbar: ShopViewModel,
    saving: MutableState<Boolean>,
    checked: MutableState<String>,
    note: MutableState<String>,
    error: MutableState<String?>,
    focusRequester: FocusRequester,
    qtyText: MutableState<String>,
    costText: State<StockState>,
) {
    // verticalScroll with imePadding keeps the lower fields reachable while the on-screen keyboard
    // covers part of the sheet.
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .imePadding()
            .padding(bottom = 16.dp),
    ) {
        // The header gets qty > 0 as isEnabled, so a zero or negative quantity is passed as
        // disabled.
        SheetHeader(
            title = "Mal Geldi",
            message = "Ekle",
            isEnabled = qty > 0,
            isVisible = saving.value,
            onCancel = onDismiss,
            onConfirm = {
                saving.value = true
                scope.launch {
                    // The launched coroutine's own scope is passed as the invoke argument. qty is
                    // captured when confirm is clicked, while note, checked and flag go in as live
                    // states.
                    ConfirmAddCoroutine(
                        p, qty, linked, requestId, repo, onAddToCart, snackbar, onDismiss,
                        error, saving, note, checked, flag,
                    )(this)
                }
            },
        )
        Column(Modifier.padding(horizontal = 16.dp)) {
            FormCard {
                QuantityChoices(focusRequester, qtyText, qty)
            }
            // The projection uses the parsed qty, not the raw text. With stock 7 and qty 5 it
            // reads "Şu an 7 adet · gelince 12 adet olur."
            InfoText("Şu an ${p.stock} adet · gelince ${p.stock + qty} adet olur.")
            // The cost card appears only when linked is true. The same flag reaches submitRestock
            // as canManage.
            if (linked) {
                Spacer(Modifier.height(12.dp))
                FormCard {
                    CostPriceField(p, checked, costText)
                }
                InfoText("İsteğe bağlı. Girerseniz eldeki stokla ortalaması alınır.")
            }
            Spacer(Modifier.height(12.dp))
            FormCard {
                ShopTextField(value = note.value, onValueChange = { note.value = it }, label = "Not (isteğe bağlı)")
            }
            // A null error hides the line. Any non-null message is shown in the theme's error
            // colour below the note.
            error.value?.let {
                Text(it, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
            }
        }
    }
}
