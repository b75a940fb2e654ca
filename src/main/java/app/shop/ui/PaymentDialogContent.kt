/*
 * Lays out the scrollable body of a payment dialog inside a parent column: a product summary, a
 * payment summary that receives the editable quantity and note states, a split payment section,
 * and an error line. The caller owns every state passed in. This composable reads only the error
 * value and hands the other states on unchanged.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.accessories.ui.PaymentState
import app.ui.SplitPaymentSection
import app.ui.SectionBody
import pro.elde.app.features.accessories.Product

@Composable
fun ColumnScope.PaymentDialogContent(paymentState: PaymentState, isEnabled: Boolean, amount: Double?, product: Product, price: Double, discount: Double?, quantity: MutableIntState, note: MutableState<String>, error: MutableState<String?>) {
    // weight(1f) needs the ColumnScope receiver and sizes this column to the parent's leftover
    // height, which gives verticalScroll a bounded viewport; imePadding then keeps the fields
    // above the on-screen keyboard.
    Column(
        modifier = Modifier
            .weight(1f)
            .verticalScroll(rememberScrollState())
            .imePadding()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        SectionBody { ProductSummary(product) }
        SectionBody { PaymentSummary(product, price, discount, quantity, note) }
        SplitPaymentSection(paymentState, "Ödeme", isEnabled, amount)
        // Reading error.value here makes this composable recompose when the error changes, so
        // setting the error to null removes the message.
        val errorText = error.value
        if (errorText != null) {
            Text(errorText, Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error)
        }
        Spacer(Modifier.height(12.dp))
    }
}
