/*
 * Builds the parts of the device sale form: the sale price field with an owner-gated profit line,
 * the trade-in row, the customer name and phone fields, and the payment summary. None of them
 * keeps its own state. Values come in as parameters and edits go back out through callbacks, so
 * the calling screen owns the state and redraws these parts. Revealing the profit runs a coroutine
 * on the caller's scope, and visibility changes only through onShowProfitChange.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.accessories.ui.SellSummaryCard
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.accessories.ui.TradeIn
import app.accessories.ui.showProfit
import app.shop.FormatUtils
import app.shop.TextFormatter
import app.shop.ui.CartItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The sale price, and for the owner the sale's profit, hidden until the owner's fingerprint opens
 * it (with no fingerprint it stays hidden).
 */
@Composable
fun SalePriceField(
    profit: Double?,
    priceText: String,
    onPriceTextChange: (String) -> Unit,
    scope: CoroutineScope,
    activity: t2.v_2?,
    showProfit: Boolean,
    onShowProfitChange: (Boolean) -> Unit,
    accessories: List<CartItem>,
) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Input keeps only digits, at most nine, so a typed "12.500" is stored as "12500".
        // THOUSANDS only regroups the digits on screen, so priceText itself never holds
        // separators.
        OutlinedTextField(
            value = priceText,
            onValueChange = { onPriceTextChange(it.filter(Char::isDigit).take(9)) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Satış fiyatı") },
            prefix = { Text("₺") },
            visualTransformation = TextFormatter.THOUSANDS,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
        // The note appears only when the cart carries accessories, because their total is not part
        // of this price.
        if (accessories.isNotEmpty()) {
            Text("Aksesuarlar fiyata dahil değil.", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        // With a null profit the whole Kâr row is left out, both the "Göster" link and the amount.
        if (profit != null) {
            Row(Modifier.fillMaxWidth()) {
                Text("Kâr", Modifier.weight(1f))
                if (showProfit) {
                    // A negative profit such as -250.0 is drawn in the error colour, and zero or
                    // more in primary. Tapping the amount hides it again.
                    Text(
                        FormatUtils.formatLira(profit),
                        Modifier.clickable { onShowProfitChange(false) },
                        color = if (profit < 0.0) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.SemiBold,
                    )
                } else {
                    // The tap creates a fresh state that starts false, and the row opens only if
                    // showProfit has set that state to true. With a null activity the launched
                    // coroutine does nothing, and the profit stays hidden.
                    Text(
                        "Göster",
                        Modifier.clickable {
                            // The first commit's prompt ("Kâr göster", ShowProfitCoroutine.kt) reveals it.
                            scope.launch { activity?.let { val shown = mutableStateOf(false); showProfit(it, shown); if (shown.value) onShowProfitChange(true) } }
                        },
                        color = MaterialTheme.colorScheme.primary,
                    )
                }
            }
        }
    }
}

/** The customer's phone taken in exchange: added through the trade-in sheet, or removed. */
@Composable
fun TradeInSection(tradeIn: TradeIn?, onAdd: () -> Unit, onRemove: () -> Unit) {
    // Without a trade-in only the add button is drawn, and the return skips the device row.
    if (tradeIn == null) {
        TextButton(onClick = onAdd, modifier = Modifier.padding(8.dp)) { Text("Takas cihazı ekle") }
        return
    }
    Row(Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.weight(1f)) {
            // The title is the model name, or "Takas" when the model is unknown, plus the storage
            // when it is known, e.g. "Takas · 128 GB".
            Text(
                listOfNotNull(tradeIn.model?.name ?: "Takas", tradeIn.storageGb?.let { FormatUtils.formatStorage(it) }).joinToString(" · "),
                fontWeight = FontWeight.Medium,
            )
            // The IMEI appears only at exactly 15 characters, masked to its last four, e.g. "IMEI
            // ••4321". A missing value amount is formatted as zero.
            Text(
                listOfNotNull(
                    tradeIn.condition.label,
                    tradeIn.imei.takeIf { it.length == 15 }?.let { "IMEI ••" + it.takeLast(4) },
                    "Değer " + FormatUtils.formatLira(tradeIn.valueAmount ?: 0.0),
                ).joinToString(" · "),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        TextButton(onClick = onRemove) { Text("Kaldır") }
    }
}

/** The customer's name and phone (both optional). */
@Composable
fun CustomerFields(name: String, onNameChange: (String) -> Unit, phone: String, onPhoneChange: (String) -> Unit) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(name, onNameChange, Modifier.fillMaxWidth(), label = { Text("Ad Soyad") }, singleLine = true)
        // Unlike the price, the phone input is not filtered. Only the keyboard type changes.
        OutlinedTextField(
            phone, onPhoneChange, Modifier.fillMaxWidth(), label = { Text("Telefon") }, singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        )
    }
}

/** What the customer pays: the first commit's summary card (SellSummaryCard) over the sale's values. */
@Composable
fun SaleSummary(price: Double?, deposit: Double, accessoriesTotal: Double, kalan: Double?, tradeIn: TradeIn?, accessories: List<CartItem>) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // The trade-in and the accessories are wrapped in new states on every recomposition, so
        // the card always reads the values passed in this call.
        SellSummaryCard(price, deposit, accessoriesTotal, kalan, mutableStateOf(tradeIn), mutableStateOf(accessories))
    }
}
