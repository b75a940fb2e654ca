/*
 * Renders the customer block of a sale's detail view and the status row shown under a sales
 * search. When showCustomer is true, the name and phone rows appear only for the fields that are
 * non-null, and the button only sets clearDialogState to true, so whatever observes that state
 * must show the confirmation and do the clearing. When it is false, a fixed "already cleared" note
 * replaces the whole block. SalesSearchStatus picks between an empty-result message and a spinner
 * from the loading flag and the searched flag.
 */
package app.sales.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SearchOff
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.EmptyState
import app.ui.InfoText
import pro.elde.app.features.sales.SaleRow
import pro.elde.app.features.sales.SalesUiState

@Composable
fun ColumnScope.CustomerSectionContent(
    showCustomer: Boolean,
    sale: SaleRow,
    clearDialogState: MutableState<Boolean>,
) {
    if (showCustomer) {
        sale.customerName?.let { name ->
            InfoText(
                label = "Ad Soyad",
                value = name,
            )
        }
        sale.customerPhone?.let { phone ->
            InfoText(
                label = "Telefon",
                value = phone,
            )
        }
        // remember keeps one lambda across recompositions; it captures the MutableState passed on
        // first composition, so a different state object passed later would not be used by the
        // button.
        val onClear = remember { { clearDialogState.value = true } }
        // Zero content padding on every side, so the button's label is laid out without the
        // default inner padding.
        OutlinedButton(
            onClick = onClear,
            contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp),
        ) {
            Text(text = "Müşteri bilgisini sil")
        }
    } else {
        Text(
            text = "Müşteri bilgisi silindi.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

@Composable
fun LazyItemScope.SalesSearchStatus(
    searched: Boolean,
    query: String,
    uiState: State<SalesUiState>,
) {
    // The empty state needs both loading finished and a search done; every other case shows the
    // spinner, so with isLoading false and searched false the spinner is still shown.
    if (!uiState.value.isLoading && searched) {
        EmptyState(
            icon = Icons.Outlined.SearchOff,
            title = "Sonuç yok",
            message = "“" + query + "” için satış bulunamadı.",
        )
    } else {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }
}
