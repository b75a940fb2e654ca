/*
 * Builds the sell bottom sheet and a total row for a list. SellSheetContent shows a header, the
 * form card and a stock note. The form edits its quantity state in place, and that quantity is
 * reported through onQuantityChange only when the header action is pressed. SellSheetTotalItem
 * puts PaymentSection in a card above the formatted total.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shop.formatLira
import app.shop.ui.CartItem
import app.ui.FormCard
import app.ui.InfoText
import app.ui.SectionCard
import app.ui.form.SheetHeader
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.ShopViewModel as AppModel

@Composable
fun LazyItemScope.SellSheetTotalItem(
    total: Double,
    price: MutableState<String>,
    viewModel: AppModel,
    scope: CoroutineScope,
    quantity: MutableState<Boolean>,
    result: MutableState<Boolean?>,
) {
    Column {
        SectionCard(null) {
            PaymentSection(price, viewModel, scope, quantity, result)
        }
        InfoText("Toplam " + formatLira(total))
    }
}

@Composable
fun SellSheetContent(
    item: CartItem,
    onClose: () -> Unit,
    onQuantityChange: (Int) -> Unit,
    total: Double,
    quantity: MutableIntState,
    price: MutableState<String>,
) {
    val product = item.product
    Column(modifier = e0.d_2.j(Modifier).padding(bottom = 16.dp)) {
        SheetHeader(
            title = product.name,
            actionText = "Tamam",
            onDismiss = onClose,
            onAction = {
                onQuantityChange(quantity.intValue)
                onClose()
            },
        )
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            FormCard {
                SellFormCard(item, total, quantity, price)
            }
            InfoText("Stokta ${product.stock} adet var.")
        }
    }
}
