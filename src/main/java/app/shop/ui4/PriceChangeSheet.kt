/*
 * Builds the price-change sheet as a lambda object with the Compose content signature
 * (ColumnScope, Composer, Int), so it can be passed straight into a sheet slot. The new price is
 * typed into noteState as a string, and PriceText wraps that same string as a nullable Double so
 * PriceDiscountContent reads and writes the text the TextField shows. The submit button hands
 * subscribedState and errorState to ShopTaskLambda. Each recomposition reads them back to enable
 * or disable the button and to show the error text.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
package app.shop.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.count.ui.ShopTaskLambda
import app.shop.FormatUtils
import app.shop.TextFormatter
import app.shop.actions.StateSetterAction
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Device
import pro.elde.app.core.ShopViewModel

/**
 * Content of the "Fiyatı Değiştir" bottom sheet: the current price, the new price input,
 * the discount and error texts and the submit button.
 */
class PriceChangeSheet(
    private val device: Device,
    private val price: Double,
    private val oldPrice: Double?,
    private val scope: CoroutineScope,
    private val viewModel: ShopViewModel,
    private val onAction: (String) -> Unit,
    private val onClick: () -> Unit,
    private val noteState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val subscribedState: MutableState<Boolean>,
) : Function3<ColumnScope, Composer, Int, Unit> {

    @Composable
    override fun invoke(p0: ColumnScope, composer: Composer, p2: Int) {
        Column(
            modifier = e0.d_2.m(Modifier.padding(horizontal = 24.dp).padding(bottom = 24.dp)),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text("Fiyatı Değiştir", fontWeight = B1.k_2.S, style = MaterialTheme.typography.titleLarge)

            Text("Şu anki fiyat: " + FormatUtils.formatLira(device.s), color = MaterialTheme.colorScheme.onSurfaceVariant)

            // The discount row is shown only for a positive price; with 0.0 or a negative price it
            // is left out.
            if (price > 0.0) {
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The wrapper is remembered under noteState, so it stays the same object
                    // across recompositions and is only rebuilt if a different state object is
                    // passed in.
                    PriceDiscountContent(price, remember(noteState) { PriceText(noteState) })
                }
            }

            // Reading noteState.value here makes this content recompose on every keystroke.
            // THOUSANDS only changes how the digits are displayed, not the stored text.
            val amountValue = noteState.value
            TextField(
                value = amountValue,
                onValueChange = remember { StateSetterAction(noteState, 15) },
                modifier = Modifier.fillMaxWidth(),
                readOnly = false,
                textStyle = MaterialTheme.typography.headlineSmall.copy(fontWeight = B1.k_2.S),
                label = CardComposables.priceFieldLabel,
                prefix = CardComposables.priceFieldPrefix,
                visualTransformation = TextFormatter.THOUSANDS,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )

            // Example: with price 12000.0 and oldPrice 10000.0 the label is formatLira(2000.0)
            // followed by " indirim". Equal prices, a null oldPrice or a null device.s show no
            // label.
            if (oldPrice != null && device.s != null && oldPrice < price) {
                val discountLabel = FormatUtils.formatLira(price - oldPrice) + " indirim"
                Text(
                    discountLabel,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            // The value is copied to a local so the null check smart-casts, because a property on
            // another object cannot be smart-cast.
            val currError = errorState.value
            if (currError != null) {
                Text(text = currError, color = MaterialTheme.colorScheme.error)
            }

            // Every condition must hold. A null or 0.0 oldPrice, one equal to device.s, or
            // subscribedState already true all disable the button.
            val btnEnabled =
                oldPrice != null &&
                    oldPrice != 0.0 &&
                    oldPrice != device.s &&
                    subscribedState.value == false

            val btnModifier = Modifier.fillMaxWidth().height(52.dp)

            // The click lambda is rebuilt only when one of these keys changes. subscribedState and
            // errorState are not keys, so the remembered lambda keeps the state objects it
            // captured first.
            Button(
                onClick = remember(scope, oldPrice, device, viewModel, onAction, onClick) {
                    ShopTaskLambda(scope, subscribedState, viewModel, oldPrice, onAction, onClick, device, errorState)
                },
                modifier = btnModifier,
                enabled = btnEnabled,
                content = CardComposables.cardLambda3,
            )
        }
    }
}

/** The sheet's price text seen as the price that a discount button picks (whole lira, as the field takes it). */
private class PriceText(private val text: MutableState<String>) : MutableState<Double?> {
    /**
     * The getter parses the whole text, so empty or non-numeric text gives null. The setter
     * truncates toward zero, so 1499.9 becomes "1499", and null clears the field to "".
     */
    override var value: Double?
        get() = text.value.toDoubleOrNull()
        set(price) { text.value = price?.toLong()?.toString().orEmpty() }
    /**
     * Destructuring yields the current parsed value and a setter that writes back through the same
     * text state.
     */
    override fun component1() = value
    override fun component2(): (Double?) -> Unit = { value = it }
}
