/*
 * Fills a row-scoped confirm button for the return form. While the isSubmitting holder is true it
 * shows a 22 dp progress spinner in place of any text. Otherwise it shows either the cancel-sale
 * text or the refund text carrying the formatted amount. Because the holder's value is read here,
 * flipping it from the caller swaps spinner and label on recomposition.
 */
package app.sales.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shop.FormatUtils

@Composable
fun RowScope.ConfirmButton(
    cancelSale: Boolean,
    refundAmount: Double,
    isSubmitting: MutableState<Boolean>,
) {
    if (isSubmitting.value) {
        CircularProgressIndicator(Modifier.size(22.dp), strokeWidth = 2.dp)
    } else {
        // When cancelSale is true, refundAmount is not shown, so a zero or stale amount cannot
        // reach the label.
        val label = if (cancelSale) "Satışı İptal Et" else "İadeyi Onayla · ${FormatUtils.formatLira(refundAmount)}"
        Text(text = label)
    }
}

/**
 * The return form's confirm button label as its compiled-form caller (SearchFieldContent) hands it on: a button's
 * content (scope, composer, changed).
 */
fun confirmButtonLabel(cancelSale: Boolean, refundAmount: Double, isSubmitting: MutableState<Boolean>): (Any?, Any?, Any?) -> Any? =
    { scope, composer, _ -> x0.compose(composer as androidx.compose.runtime.Composer) { (scope as RowScope).ConfirmButton(cancelSale, refundAmount, isSubmitting) } }
