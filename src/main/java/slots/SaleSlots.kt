// The sale sheet's restart blocks, as app/ui/SaleComposablesKt.kt names them: each
// restart block calls its composable again with the caller's flags (updateChangedFlags(changed | 1)).
package slots

import androidx.compose.ui.graphics.Color
import app.compose.state.ComposeUpdater
import app.sales.ui.SalesViewModel
import app.ui.InfoText
import app.ui.ProductSaleRowItem
import app.ui.SaleRowSheet
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.ProductSaleRow
import pro.elde.app.features.accessories.ProductsViewModel
import pro.elde.app.features.sales.SaleRow

/**
 * Returns a restart lambda that ignores its second argument and draws SaleRowSheet again with the
 * captured arguments. The first argument must cast to the composer type, or the cast throws
 * ClassCastException. `changed or 1` sets the lowest bit before updateChangedFlags, so changed 4
 * becomes 5.
 */
fun SaleRowSheetFallback(
    row: SaleRow, session: ShopViewModel, onClose: () -> Any?, onReturned: () -> Any?, viewModel: SalesViewModel?, accessories: ProductsViewModel?,
    changed: Int,
): (Any?, Any?) -> Any? = { composer, _ ->
    SaleRowSheet(row, session, onClose, onReturned, viewModel, accessories, composer as B0.s_2, ComposeUpdater.updateChangedFlags(changed or 1))
}

/**
 * Only the first flag word gets bit 1 forced on; changed1 is passed through as given, and kind is
 * never read.
 */
@Suppress("UNUSED_PARAMETER")
fun InfoTextRestart(text: String, secondary: String, color: Color?, enabled: Boolean, changed: Int, changed1: Int, kind: Int): (Any?, Any?) -> Any? =
    { composer, _ -> InfoText(text, secondary, color, enabled, composer as B0.s_2, ComposeUpdater.updateChangedFlags(changed or 1), changed1) }

/**
 * This works the same way for ProductSaleRowItem: the flags become `changed or 1`, and kind is not
 * read.
 */
@Suppress("UNUSED_PARAMETER")
fun ProductSaleRowRestart(row: ProductSaleRow, enabled: Boolean, onClick: () -> Any?, changed: Int, kind: Int): (Any?, Any?) -> Any? =
    { composer, _ -> ProductSaleRowItem(row, enabled, onClick, composer as B0.s_2, ComposeUpdater.updateChangedFlags(changed or 1)) }
