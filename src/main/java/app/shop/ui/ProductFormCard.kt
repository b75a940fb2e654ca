/*
 * Draws the body of one of two form cards inside a column, chosen by mode. Mode 0 is a product
 * sale: quantity stepper, unit price field, total and an optional profit row. Mode 1 is a service
 * job payment: fee input, deposit, the amount to collect or refund, and a payment method picker.
 * The secondary constructors fix the mode and the real types behind the loosely typed fields. The
 * caller owns every state, and each edit is written straight back into it.
 */
package app.shop.ui

import accessories.dialogs.DigitField
import accessories.dialogs.LabelValueRow
import accessories.dialogs.QuantityStepper
import app.ui.InputField
import app.ui.LabeledValue
import app.ui.resources.OptionSelector
import app.shop.formatLira
import app.shop.formatSignedLira
import theme.ShopColors
import app.accessories.ui.PaymentMethod
import pro.elde.app.features.service.ServiceJob
import pro.elde.app.features.accessories.Product
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import x0.h
import x0.q
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import N0.c_2 as Alignment
import androidx.compose.ui.Modifier
import B1.k_2 as FontWeight
import androidx.compose.ui.unit.sp

class ProductFormCard(
    val mode: Int,
    val subject: Any,
    val amount: Double,
    val extra: Any?,
    val quantityState: Any?,
    val primaryState: MutableState<Any?>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Sale form: extra is the profit or null, quantityState is an int state, and primaryState
     * holds the unit price text.
     */
    constructor(
        product: Product,
        amount: Double,
        extraAmount: Double?,
        quantityState: MutableIntState,
        primaryState: MutableState<Any?>,
    ) : this(0, product, amount, extraAmount, quantityState, primaryState)

    /**
     * Job form: the arguments are shuffled into the primary slots, so extra gets the fee text
     * state, quantityState gets the PaymentMethod state and primaryState gets the Boolean label
     * flag.
     */
    constructor(
        job: ServiceJob,
        primaryState: MutableState<Any?>,
        extra: MutableState<Any?>,
        amount: Double,
        quantityState: MutableState<Any?>,
    ) : this(1, job, amount, extra, quantityState, primaryState)

    @Composable
    override fun invoke(receiver: ColumnScope, composer: Composer, p2: Int) {
        if (mode == 0) {
            val product = subject as Product
            val quantityState = quantityState as MutableIntState
            val quantity = quantityState.intValue
            // The upper bound is at least 1, so the range is never empty; stock 0 or negative
            // gives 1..1.
            val range = 1..maxOf(product.stock, 1)
            val onQuantityChange: (Int) -> Unit = { quantityState.intValue = it }
            QuantityStepper("Adet", quantity.toString(), quantity, range, onQuantityChange, composer, 24582)
            val unitPriceInput = primaryState.value as String
            DigitField("Birim fiyat", unitPriceInput, { primaryState.value = it }, null, null, composer, 390, 24)
            LabelValueRow("Toplam", formatLira(amount), null, true, composer, 3078, 4)
            // A null profit hides the row, and a profit of exactly 0.0 is coloured as positive.
            val profit = extra as Double?
            if (profit != null) {
                val text = formatSignedLira(profit)
                val color = if (profit >= 0.0) ShopColors.positive else ShopColors.negative
                LabelValueRow("Kâr", text, color, false, composer, 6, 8)
            }
        } else {
            val job = subject as ServiceJob
            // A true flag switches the fee label to the "received fee" wording.
            val label = if (primaryState.value as Boolean) "Alınan ücret" else "Ücret"
            val amountState = extra as MutableState<Any?>
            val amountInput = amountState.value as String
            InputField(label, "kapora dahil", amountInput, { amountState.value = it }, null, composer, 3120)
            val deposit = job.deposit
            // The deposit row appears only for a positive deposit and is shown with a leading
            // Unicode minus sign.
            if (deposit > 0.0) {
                val depositLabel = "\u2212" + formatLira(deposit)
                LabeledValue("Alınan kapora", depositLabel, null, false, composer, 6, 28)
            }
            // A negative amount means money goes back to the customer. For example, -150.0 shows
            // the refund caption and 150 in the refund colour.
            Row(verticalAlignment = Alignment.X) {
                Text(
                    if (amount < 0.0) "Müşteriye iade" else "Tahsil edilecek",
                    Modifier.weight(1f),
                    fontWeight = FontWeight.R,
                    style = MaterialTheme.typography.h,
                )
                Text(
                    formatLira(kotlin.math.abs(amount)),
                    color = if (amount < 0.0) ShopColors.refund else MaterialTheme.colorScheme.q,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.S,
                )
            }
            val paymentState = quantityState as MutableState<Any?>
            // Options pair each PaymentMethod with its label in declaration order. The current
            // state value must be one of them.
            val paymentOptions = PaymentMethod.entries.map { it to it.label }
            OptionSelector(
                paymentOptions,
                paymentState.value as PaymentMethod,
                false,
                { paymentState.value = it },
                composer,
                3072,
                4,
            )
        }
    }
}
