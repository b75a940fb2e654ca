/*
 * Renders the bulk reprice form as one scrolling column: a discount type selector, the amount
 * fields, a device filter card and, once a preview exists, the affected rows with stock totals and
 * a below-cost count. Every piece of state is a holder owned by the caller. The dialog only reads
 * and writes those holders, and hands most of them on to RepriceAmountFields, RepriceDeviceFilters
 * and RepricePreviewList. A result message, when set, is shown last in the error colour.
 */
package app.shop.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shop.DeviceCondition
import app.shop.FormatUtils
import app.ui.BulkRepriceUtilsTitle
import app.ui.FormCard
import app.ui.InfoText
import pro.elde.app.features.stock.RepriceRow

/**
 * The preview pair is only tested for null here, and its contents are read by RepriceAmountFields.
 * rows and belowCost are plain values, so the caller must pass new ones for the totals below to
 * change.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RepriceDialog(
    preview: Pair<*, *>?,
    rows: List<RepriceRow>,
    belowCost: Int,
    d: MutableState<DiscountType>,
    v: MutableState<String>,
    fromDate: MutableState<String>,
    toDate: MutableState<String>,
    loading: MutableState<Boolean>,
    ids: MutableState<DeviceCondition?>,
    filter: MutableState<Boolean>,
    search: MutableState<String?>,
    excludedAll: List<String>,
    over: MutableState<Boolean>,
    activeCount: MutableIntState,
    expanded: MutableState<Boolean>,
    showSheet: MutableState<List<RepriceRow>>,
    resultMessage: MutableState<String?>,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .imePadding()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        SingleChoiceSegmentedButtonRow(
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            space = 0.dp,
        ) {
            // Picking a type also clears the amount text, so a number typed for one type is never
            // kept under another type's meaning. The item index and the option count choose each
            // button's shape.
            discountTypeOptions.forEachIndexed { i, (t, label) ->
                SegmentedButton(
                    selected = d.value == t,
                    onClick = {
                        d.value = t
                        v.value = ""
                    },
                    shape = SegmentedButtonDefaults.itemShape(i, discountTypeOptions.size),
                ) {
                    Text(text = label)
                }
            }
        }
        FormCard {
            RepriceAmountFields(preview, d, fromDate, toDate, loading, v)
        }
        // The exchange-rate hint appears only for TARGET_MARGIN.
        if (d.value == DiscountType.TARGET_MARGIN) {
            InfoText(
                text = "Fiyatları dolar ya da euro kuruna göre belirliyorsanız: kur ne kadar değiştiyse fiyatlar o oranda güncellenir.",
            )
        }
        BulkRepriceUtilsTitle(
            text = "Hangi cihazlar",
            modifier = Modifier.padding(start = 0.dp),
        )
        FormCard {
            RepriceDeviceFilters(ids, filter, search, excludedAll, over, activeCount)
        }
        // The preview section appears only once a preview has been computed
        if (preview != null) {
            BulkRepriceUtilsTitle(
                text = "Önizleme · ${rows.size} cihaz",
                modifier = Modifier.padding(start = 0.dp),
            )
            FormCard {
                RepricePreviewList(rows, expanded, showSheet)
            }
            // Totals are skipped for an empty list. For example, old prices 1000 and 2000 repriced
            // to 900 and 1800 show 3000 → 2700, with each side passed through
            // FormatUtils.formatLira.
            if (rows.isNotEmpty()) {
                val newTotal = rows.sumOf { it.newPrice }
                InfoText(
                    text = "Stok değeri ${FormatUtils.formatLira(rows.sumOf { it.oldPrice })} → ${FormatUtils.formatLira(newTotal)}",
                )
            }
            // belowCost comes from the caller, and a count of zero or less hides this note.
            if (belowCost > 0) {
                InfoText(text = "$belowCost cihazın fiyatı indirimden düşük olduğu için değişmeyecek.")
            }
        }
        // Copying the state value into a local lets the null check smart-cast it, which a
        // MutableState property read cannot do.
        val value = resultMessage.value
        if (value != null) {
            Text(
                text = value,
                modifier = Modifier.padding(8.dp),
                color = MaterialTheme.colorScheme.error,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}
