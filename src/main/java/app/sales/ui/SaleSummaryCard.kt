/*
 * Renders a sale form's summary card. When money is owed to the customer, it shows the payable
 * amount. Otherwise it shows an amount-style text field bound to noteState and, if present, a
 * deduction line. Payment method chips always follow in both cases. Edits go straight into the
 * caller's noteState and paymentMethodState, while discountToggleState is only read here.
 */
package app.sales.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.accessories.ui.PaymentMethod
import app.shop.AmountVisualTransformation
import app.shop.FormatUtils
import app.ui.InfoText
import app.ui.components.OptionChips
import app.ui.FormCard
import pro.elde.app.features.sales.SaleRow

@Composable
internal fun SaleSummaryCard(
    hasInputError: Boolean,
    saleRow: SaleRow,
    hasDiscount: Boolean,
    deduction: Double,
    extraFee: Double,
    discountedPrice: Double,
    owedToCustomer: Boolean,
    paymentMethodState: MutableState<PaymentMethod>,
    noteState: MutableState<String>,
    discountToggleState: MutableState<Boolean>,
) {
    FormCard {
        if (owedToCustomer) {
            // The discounted price is used only when the discount toggle is on and hasDiscount is
            // true; otherwise totalAmount is used, and extraFee is added either way. With a total
            // of 1000, a discounted price of 900 and a fee of 50, the result is 950 when the
            // discount applies and 1050 when it does not.
            InfoText(
                label = "Müşteriye ödenecek",
                value = FormatUtils.formatLira(
                    (if (discountToggleState.value && hasDiscount) discountedPrice else saleRow.totalAmount) + extraFee,
                ),
            )
        } else {
            // AmountVisualTransformation only changes how the text is displayed, so noteState
            // keeps the raw typed characters; hasInputError draws the field in its error style.
            OutlinedTextField(
                value = noteState.value,
                onValueChange = { noteState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Not") },
                prefix = { Text("₺") },
                isError = hasInputError,
                visualTransformation = AmountVisualTransformation,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
            // The line is shown only for strictly positive deductions, so zero or a negative value
            // hides it.
            if (deduction > 0) {
                InfoText(
                    label = "Kesinti",
                    value = FormatUtils.formatLira(deduction),
                )
            }
        }

        Text(
            text = "Ödeme şekli",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelLarge,
        )
        // There is one chip per PaymentMethod entry, in declaration order, each labelled with its
        // label; picking a chip writes it to paymentMethodState.
        OptionChips(
            options = PaymentMethod.entries.map { it to it.label },
            selected = paymentMethodState.value,
            onSelect = { paymentMethodState.value = it },
        )
    }
}
