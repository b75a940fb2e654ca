/*
 * Lists the shops that viewModel.getMatchingShops() returns, in that order, one tappable row each
 * with a divider under it; the row whose id equals shop.id is bold, and a tap passes that shop to
 * viewModel.selectShop. The list arguments and the four states are not read.
 */
package app.shop.sheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

/**
 * The shop picker's sheet (app.shop.ui2.DialogContentRenderer, mode 0): the business's shops, the current one in bold;
 * picking one makes it the selected shop, as the shop menu (app.ui.ShopMenuButton) does.
 */
@Composable
internal fun ShopPickerContent(
    first: MutableState<Any?>,
    second: MutableState<Any?>,
    third: MutableState<Any?>,
    fourth: MutableState<Any?>,
    scope: CoroutineScope,
    list: ArrayList<*>,
    list1: ArrayList<*>,
    list2: ArrayList<*>,
    viewModel: ShopViewModel,
    shop: Shop,
) {
    LazyColumn(Modifier.fillMaxWidth()) {
        // Bold is chosen by id, not by object identity, and clickable comes before padding so the
        // whole padded row takes the tap.
        items(viewModel.getMatchingShops()) { item ->
            Text(
                item.name,
                fontWeight = if (item.id == shop.id) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier.fillMaxWidth().clickable { viewModel.selectShop(item) }.padding(16.dp),
            )
            HorizontalDivider()
        }
    }
}
