/*
 * Draws the payment part of a sale from a PaymentState: a header row whose switch turns split
 * payment on or off, then either one chip per payment method or three amount fields, then a
 * commission line whenever part of the payment is by card. Every read and write goes through
 * payment's MutableState fields, so each edit recomposes this section. In split mode, editing cash
 * or transfer runs autoFillCard after the input handler. Typing into the card field sets locked
 * instead. The file and function JvmNames fix the JVM names as SplitPaymentSection.render.
 */
@file:JvmName("SplitPaymentSection")

package app.ui

import accessories.dialogs.DigitField
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.accessories.ui.InputChangeHandler
import app.accessories.ui.PaymentMethod
import app.accessories.ui.PaymentState
import app.shop.formatLira

/**
 * How the sale is paid: one method, or split across cash, card and transfer (the card part fills
 * itself with what is left). A card part shows its commission at the shop's rate; only the owner
 * ([canEditRate]) may change the rate, [savedRate] being the shop's.
 */
@Composable
@JvmName("render")
fun SplitPaymentSection(payment: PaymentState, title: String, canEditRate: Boolean, savedRate: Double?) {
    // Keeps an 8 dp gap between the header, the method or amount block, and the commission block.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The whole row is toggleable, so a tap on the title toggles split payment too. The Switch
        // has onCheckedChange = null, so it only shows the state and the row handles each tap
        // once.
        Row(
            Modifier.fillMaxWidth().toggleable(payment.cashEnabled.value) {
                payment.cashEnabled.value = it
                // Switching modes re-runs autoFillCard so the card part is worked out again for
                // the new mode.
                payment.autoFillCard()
            },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
            Text("Bölünmüş ödeme", color = MaterialTheme.colorScheme.onSurfaceVariant)
            Switch(checked = payment.cashEnabled.value, onCheckedChange = null)
        }
        // Here payment.cashEnabled acts as the split switch: false shows the single-method chips,
        // true shows the amount fields.
        if (!payment.cashEnabled.value) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A chip is shown as selected when its entry equals selectedMethod, so exactly one
                // is highlighted once a method is set.
                PaymentMethod.entries.forEach { method ->
                    FilterChip(
                        selected = payment.selectedMethod.value == method,
                        onClick = { payment.selectedMethod.value = method },
                        label = { Text(method.label) },
                    )
                }
            }
        } else {
            // The first argument of InputChangeHandler picks the field it writes: these calls pair
            // 0 with cash, 2 with transfer, 1 with card and 3 with the commission rate.
            DigitField("Nakit", payment.cashInput.value, { InputChangeHandler(0, payment)(it); payment.autoFillCard() }, Modifier)
            DigitField("Havale / EFT", payment.transferInput.value, { InputChangeHandler(2, payment)(it); payment.autoFillCard() }, Modifier)
            // Typing the card part by hand stops it from following the other two.
            DigitField("Kart", payment.cardInput.value, { InputChangeHandler(1, payment)(it); payment.locked.value = true }, Modifier)
            // The error stays visible while isFullyPaid is false and states getTotalAmount as the
            // sum the three parts must reach.
            if (!payment.isFullyPaid()) {
                Text("Parçaların toplamı ${formatLira(payment.getTotalAmount())} olmalı.", color = MaterialTheme.colorScheme.error)
            }
        }
        // Shown in both modes, but only when cardAmount is above zero.
        if (payment.cardAmount() > 0.0) {
            if (canEditRate) {
                androidx.compose.material3.OutlinedTextField(
                    value = payment.amountInput.value,
                    onValueChange = InputChangeHandler(3, payment),
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Kart komisyonu (%)") },
                    singleLine = true,
                )
            }
            // The owner sees the rate being typed, read by parseAmountInput. Others see savedRate,
            // or 0.0 when the shop has none. The percentage shown comes from this rate, while the
            // lira amount comes from payment.cardFee().
            val rate = if (canEditRate) payment.parseAmountInput() else savedRate ?: 0.0
            Text(
                "Komisyon %" + app.accessories.ui.NumberFormatter.format(rate) + " · " + formatLira(payment.cardFee()),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
