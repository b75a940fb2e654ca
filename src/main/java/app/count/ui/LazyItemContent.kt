/*
 * Renders one row of a lazy list. The mode value picks how the shared items, first and second
 * values are cast and shown: a missing count record with a stock label, a sale group card, or a
 * day header with its sale rows. Callers fill first and second per mode, and the secondary
 * constructor wires the day-grouped form.
 */
package app.count.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.shop.ShopState as InventoryState
import common.formatMoney
import app.shop.FormatUtils.formatStorage
import components.BrandIcon
import components.formatDayHeader
import app.sales.ui.SaleWithProducts as DeviceSaleEntry
import app.sales.ui.SoloSaleItem as ProductSaleEntry
import app.sales.ui.SaleItem as SaleEntry
import app.sales.ui.SaleRowItem
import history.SaleGroup
import history.SaleGroupCard
import java.time.LocalDate
import pro.elde.app.features.count.CountRecord
import theme.ShopColors.success as SuccessColor
import app.sales.ui.ProductSaleListRow as ProductSaleItem

/**
 * Lazy list item content shared by three lists:
 * 0 = missing count records, 1 = sale groups, 2 = sales grouped by day.
 */
internal class LazyItemContent(
    private val items: List<*>,
    private val onClick: (Any?) -> Unit,
    private val first: Any?,
    private val second: Any?,
    private val mode: Int
) {
    /**
     * Puts summarize into first and the product-sale callback into second, makes onSaleClick the
     * main onClick, and fixes mode at 2.
     */
    constructor(
        items: List<*>,
        summarize: (LocalDate, List<SaleEntry>) -> Pair<Int, Double>,
        onSaleClick: (Any?) -> Unit,
        onProductSaleClick: (Any?) -> Unit
    ) : this(items, onSaleClick, summarize, onProductSaleClick, 2)

    /**
     * Each branch casts items, first and second to what its mode needs, so values that do not
     * match the mode fail with ClassCastException while composing.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Any mode other than 0 and 1 takes the day-grouped branch, not only 2.
        when (mode) {
            0 -> {
                val missing = items[index] as CountRecord.Missing
                val inventory = first as State<InventoryState>
                val sheetVisible = second as MutableState<Boolean>
                // Only devices that are still in stock can be picked
                val inStock = inventory.value.devices.any { it.id == missing.id }
                // The lambda is kept across recompositions until onClick or the record changes. It
                // hands the record to onClick first and then hides the sheet by writing false to
                // sheetVisible.
                val onMissingClick = remember(onClick, missing) {
                    {
                        onClick(missing)
                        sheetVisible.value = false
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(14.dp))
                        .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                        .clickable(enabled = inStock, onClick = onMissingClick)
                        .padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)),
                        contentAlignment = Alignment.Center
                    ) {
                        BrandIcon(missing.brand, 20)
                    }
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f)) {
                        Text(missing.model, fontWeight = FontWeight.Medium)
                        // listOfNotNull drops missing fields before joining. For example, with
                        // storage and color set but condition and imeiSuffix null, the line has
                        // two parts joined by the separator.
                        val details = listOfNotNull(
                            missing.storage?.let { formatStorage(it) },
                            missing.color,
                            missing.condition?.label,
                            missing.imeiSuffix?.let { "IMEI \u2022\u2022$it" }
                        ).joinToString(" \u00b7 ")
                        Text(
                            details,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    // Both the label text and its color follow inStock: the success color when in
                    // stock, the muted surface color otherwise.
                    Text(
                        text = if (inStock) "H\u00e2l\u00e2 stokta" else "Stokta de\u011fil",
                        color = if (inStock) SuccessColor else MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                // Each record is its own lazy item, so this spacer adds the gap below every row.
                Spacer(Modifier.height(8.dp))
            }
            1 -> {
                // The second argument is true only for the first group. first and second go to the
                // card as two more callbacks.
                val group = items[index] as SaleGroup
                SaleGroupCard(
                    group,
                    index == 0,
                    onClick,
                    first as (Any?) -> Unit,
                    second as (Any?) -> Unit
                )
            }
            else -> {
                val onProductSaleClick = second as (Any?) -> Unit
                // Each item in this mode is a pair of a day and the sale entries for that day.
                val (date, entries) = items[index] as Pair<LocalDate, List<SaleEntry>>
                val summarize = first as (LocalDate, List<SaleEntry>) -> Pair<Int, Double>
                // summarize runs on every recomposition of this item. Its count and total fill the
                // day header.
                val (count, total) = summarize(date, entries)
                Column {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 6.dp, top = 10.dp, end = 6.dp, bottom = 6.dp),
                        verticalAlignment = Alignment.Bottom
                    ) {
                        Text(
                            formatDayHeader(date),
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            "$count sat\u0131\u015f",
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Text(
                            formatMoney(total),
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                    Column(
                        Modifier
                            .clip(RoundedCornerShape(20.dp))
                            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                    ) {
                        // Only device and product entries render a row. Entries of any other type
                        // draw nothing here.
                        entries.forEachIndexed { entryIndex, entry ->
                            when (entry) {
                                is DeviceSaleEntry -> {
                                    // remember runs in the same order for each entry, so each
                                    // entry keeps its own lambda while the list stays the same.
                                    val onEntryClick = remember(onClick, entry) { { onClick(entry) } }
                                    SaleRowItem(entry.row, entry.items, onEntryClick)
                                }
                                is ProductSaleEntry -> {
                                    val onEntryClick = remember(onProductSaleClick, entry) {
                                        { onProductSaleClick(entry) }
                                    }
                                    // Product entries go to the product-sale callback from second,
                                    // not to onClick.
                                    ProductSaleItem(entry.row, onEntryClick)
                                }
                            }
                            // Divider between rows, not after the last one
                            if (entryIndex < entries.lastIndex) {
                                HorizontalDivider(
                                    Modifier.padding(start = 72.dp),
                                    color = MaterialTheme.colorScheme.outlineVariant
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
