package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.shop.DeviceCondition
import app.shop.ui4.repriceJob
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.stock.RepriceRow

/** The bulk reprice dialog's action: asks for confirmation once some price would change. */
@Composable
fun RepriceActions(changed: List<RepriceRow>, saving: MutableState<Boolean>, showConfirm: MutableState<Boolean>) {
    Button(
        onClick = { showConfirm.value = true },
        enabled = changed.isNotEmpty() && !saving.value,
    ) {
        if (saving.value) {
            CircularProgressIndicator(Modifier.width(18.dp), strokeWidth = 2.dp)
        } else {
            Text("Uygula")
        }
    }
}

/** Confirms the bulk reprice: the prices are saved (no dry run), the stock reloads and the dialog closes. */
@Composable
fun RepriceConfirmButton(
    showConfirm: MutableState<Boolean>,
    saving: MutableState<Boolean>,
    rows: MutableState<List<RepriceRow>>,
    previewing: MutableState<Boolean>,
    targetCondition: MutableState<DeviceCondition?>,
    targetBrand: MutableState<String?>,
    previewError: MutableState<String?>,
    roundingStep: MutableIntState,
    scope: CoroutineScope,
    mode: Pair<String, BigDecimal>?,
    changed: List<RepriceRow>,
    onClose: () -> Unit,
    shopVm: ShopViewModel,
    shop: Shop,
    stock: StockViewModel,
) {
    TextButton(
        onClick = {
            showConfirm.value = false
            if (mode != null && !saving.value) scope.launch {
                repriceJob(
                    changed, stock, shop, shopVm, onClose, saving, mode, rows, previewing,
                    targetCondition, targetBrand, roundingStep, previewError,
                )
            }
        },
        enabled = !saving.value,
        content = B0.s_2.content1(app.shop.ui4.ScreenComposables.firstMetricEntry),
    )
}

@Composable
fun RepriceDismissButton(showConfirm: MutableState<Boolean>) {
    TextButton(onClick = { showConfirm.value = false }, content = B0.s_2.content1(app.shop.ui4.ScreenComposables.secondMetricEntry))
}

@Composable
fun RepriceConfirmTitle(changed: List<RepriceRow>) {
    Text("${changed.size} cihazın fiyatı değişecek")
}

@Composable
fun RepriceConfirmText() {
    // The first commit's note (ScreenComposables.oldPricesEntry).
    B0.s_2.content(app.shop.ui4.ScreenComposables.oldPricesEntry)()
}

/** A section title of the bulk reprice form. */
@Composable
fun BulkRepriceUtilsTitle(text: String, modifier: Modifier = Modifier) {
    Row(modifier) {
        Spacer(Modifier.width(4.dp))
        Text(
            text,
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.SemiBold,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
