/*
 * A bottom sheet form for reserving a device for a customer. It shows the device summary and list
 * price, edits name, phone and a down payment in MutableStates owned by the caller, and shows the
 * amount still due. isDeposit and deposit come in from the caller and are not derived here from
 * the typed text. Together they drive the error colour, the hint text, the remaining-amount row
 * and whether the button is enabled. Pressing confirm runs a ReserveDeviceClick that is given the
 * same view models, callbacks and state objects.
 */
package app.shop.ui4

import actions.ReserveDeviceClick
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.shop.FormatUtils as Formatters
import app.shop.TextFormatter.Companion.THOUSANDS as MoneyVisualTransformation
import app.ui.SectionTitle as SectionHeader
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

/**
 * busy and errorText are handed to ReserveDeviceClick as the same objects, so anything it writes
 * to them shows up in this sheet on the next recomposition.
 */
class DeviceTransferSheet(
    private val device: Device,
    private val isDeposit: Boolean,
    private val deposit: Double?,
    private val scope: CoroutineScope,
    private val stockViewModel: StockViewModel,
    private val shopSource: ShopViewModel,
    private val onConfirm: () -> Unit,
    private val customerName: MutableState<String>,
    private val customerPhone: MutableState<String>,
    private val customerEmail: MutableState<String>,
    private val errorText: MutableState<String?>,
    private val busy: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(sheetScope: ColumnScope) {
        // imePadding comes after verticalScroll, so it pads the scrolled content. When the
        // keyboard opens, the lower fields and the button can be scrolled above it.
        Column(
            modifier =
                Modifier
                    .verticalScroll(rememberScrollState())
                    .navigationBarsPadding()
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 24.dp)
                    .imePadding(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text("Ayır", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
            // listPrice may be null: formatPrice receives it unchanged, and the remaining-amount
            // row below is hidden.
            val salePrice = device.listPrice
            Text(
                text = listOfNotNull(
                    device.model,
                    device.storageGb?.let {
                        Formatters.formatStorage(
                            it.toInt()
                        )
                    },
                    device.color,
                ).joinToString(" · "),
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
            )
            Row {
                Text("Satış fiyatı", Modifier.weight(1f))
                Text(
                    Formatters.formatPrice(salePrice),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            SectionHeader("Müşteri", Modifier.padding(start = 0.dp))
            OutlinedTextField(
                customerName.value, { customerName.value = it }, Modifier.fillMaxWidth(),
                label = { Text("Ad Soyad") }, singleLine = true
            )
            OutlinedTextField(
                customerPhone.value, { customerPhone.value = it }, Modifier.fillMaxWidth(),
                label = { Text("Telefon") },
                singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
            )
            // The customerEmail state backs the deposit field. The visual transformation only
            // changes how the text is shown, so the state keeps the digits exactly as typed.
            OutlinedTextField(
                customerEmail.value, { customerEmail.value = it }, Modifier.fillMaxWidth(),
                label = { Text("Kapora") },
                placeholder = { Text("0") },
                prefix = { Text("₺") },
                isError = isDeposit,
                visualTransformation = MoneyVisualTransformation,
                singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
            // Example: a price of 30000 with a deposit of 5000 shows 25000. A deposit above the
            // price shows 0 because of coerceAtLeast. A null or zero deposit hides the row.
            if (deposit != null && deposit > 0.0 && salePrice != null) {
                Row {
                    Text("Kalan", Modifier.weight(1f))
                    Text(
                        Formatters.formatPrice((salePrice - deposit).coerceAtLeast(0.0)),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
            // When isDeposit is true, the deposit field turns red, this line shows the over-price
            // error and the button is disabled.
            Text(
                if (isDeposit) "Kapora satış fiyatından fazla olamaz." else "Satış ya da ayırma kaldırılınca müşteri bilgisi silinir.",
                color = (if (isDeposit) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant),
                style = MaterialTheme.typography.bodySmall,
            )
            errorText.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // The handler is rebuilt only when scope, deposit, device, a view model or onConfirm
            // changes. It gets the state objects, not their values, so later edits reach it
            // without a rebuild. The button stays disabled until the name is not blank and no
            // request is running. Phone and deposit may stay empty.
            Button(
                remember(scope, deposit, device, stockViewModel, shopSource, onConfirm) {
                    ReserveDeviceClick(
                        scope, stockViewModel, shopSource, onConfirm, busy, deposit,
                        customerName, customerPhone, device, errorText
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                enabled = customerName.value.isNotBlank() && !isDeposit && !busy.value,
            ) {
                Text("Onayla")
            }
        }
    }
}
