/*
 * Merges sale rows and standalone product rows into one newest-first list, and buckets such a list
 * by calendar day in the Istanbul zone.
 */
package app.sales.ui

import accessories.dialogs.TimeConversions
import java.time.LocalDate
import pro.elde.app.features.accessories.ProductSaleRow
import pro.elde.app.features.sales.SaleRow

object SaleGrouping {
    /**
     * groupBy keeps first-seen key order, so a newest-first input yields the newest day first.
     */
    fun groupByDate(entries: List<SaleItem>): List<Pair<LocalDate, List<SaleItem>>> =
        entries.groupBy { TimeConversions.toJavaInstant(it.soldAt).atZone(TurkeyTime.ISTANBUL_ZONE).toLocalDate() }.toList()

    /**
     * A sale with no key in bundled gets an empty product list; the sort is stable, so sales stay
     * ahead of solo rows with an equal soldAt.
     */
    fun combineSales(
        sales: List<SaleRow>,
        solo: List<ProductSaleRow>,
        bundled: Map<String, List<ProductSaleRow>>,
    ): List<SaleItem> = buildList {
        sales.forEach { sale ->
            add(SaleWithProducts(sale, bundled[sale.id].orEmpty()))
        }
        solo.forEach { add(SoloSaleItem(it)) }
    }.sortedByDescending { it.soldAt }
}
