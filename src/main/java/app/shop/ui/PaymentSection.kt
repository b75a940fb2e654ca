package app.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.accessories.ui.PaymentMethod
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.ShopViewModel

/**
 * The sell sheet's payment choice (SellSheetContent): one chip per method over [method], which holds the method's code.
 * While [busy] is set (the sale is on its way) the choice is locked; a new choice clears the last [result].
 */
@Composable
fun PaymentSection(
    method: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") viewModel: ShopViewModel,
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    busy: MutableState<Boolean>,
    result: MutableState<Boolean?>,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        PaymentMethod.entries.forEach { m ->
            FilterChip(
                selected = method.value == m.code,
                onClick = {
                    method.value = m.code
                    result.value = null
                },
                label = { Text(m.label) },
                enabled = !busy.value,
            )
        }
    }
}
