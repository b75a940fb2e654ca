/*
 * Renders the refund settings: a switch for whether staff can take refunds, and a stepper for the
 * refund period in days. Both controls read the passed MutableState holders during composition, so
 * they redraw when those values change. Each click handler is created inside remember, so it is
 * rebuilt only when its listed keys change, and it gets the scope, shop and view model.
 * RefundSectionItem places the same content in a FormCard for use as a lazy list item.
 */
package app.shop.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.shop.ui3.RefundToggle as ActionTask
import app.ui.FormCard
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

@Composable
fun ColumnScope.RefundSectionContent(refundEnabled: MutableState<Boolean>, navigator: CoroutineScope, shop: Shop, refundDays: MutableIntState, expanded: MutableState<String?>, viewModel: ShopViewModel) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("Çalışan iade alabilir", modifier = Modifier.weight(1f))
        Switch(
            checked = refundEnabled.value,
            onCheckedChange = remember(refundEnabled, navigator, shop, refundDays, viewModel) {
                // The switch's handler comes from RefundToggle, which gets the toggle state and
                // the day count together. The expanded holder is passed in but is not a remember
                // key, so a new holder would not rebuild the handler.
                ActionTask(refundEnabled, navigator, shop, viewModel, refundDays, expanded, 6)
            },
        )
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("İade süresi", modifier = Modifier.weight(1f))
        // The minus button is enabled only while refundDays is above zero.
        TextButton(
            onClick = remember(refundDays, navigator, refundEnabled, shop, viewModel) {
                // The first argument tells the two stepper handlers apart: 0 here for the minus
                // button, 1 for the plus button below.
                RefundAction(0, refundEnabled, expanded, refundDays, navigator, viewModel, shop)
            },
            enabled = refundDays.intValue > 0,
        ) {
            Text("−")
        }
        // Zero days reads as "İade yok"; any other count, for example 14, reads as "14 gün".
        Text(
            if (refundDays.intValue == 0) "İade yok" else "${refundDays.intValue} gün",
            fontWeight = FontWeight.SemiBold,
        )
        // The plus button is enabled only while refundDays is below 60, so at 60 it can no longer
        // be pressed.
        TextButton(
            onClick = remember(refundDays, navigator, refundEnabled, shop, viewModel) {
                RefundAction(1, refundEnabled, expanded, refundDays, navigator, viewModel, shop)
            },
            enabled = refundDays.intValue < 60,
        ) {
            Text("+")
        }
    }
}

@Composable
fun LazyItemScope.RefundSectionItem(refundEnabled: MutableState<Boolean>, navigator: CoroutineScope, shop: Shop, refundDays: MutableIntState, expanded: MutableState<String?>, viewModel: ShopViewModel) {
    FormCard {
        RefundSectionContent(refundEnabled, navigator, shop, refundDays, expanded, viewModel)
    }
}
