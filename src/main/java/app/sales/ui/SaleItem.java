/*
 * Common base for sale list entries, carrying the instant that the comparator in this package
 * orders by. isActive and total dispatch on the two known subclasses and throw
 * NoWhenBranchMatchedException for any other subclass.
 */
package app.sales.ui;

import java.util.Iterator;

import kotlinx.datetime.Instant;

import pro.elde.app.features.accessories.ProductSaleRow;
import pro.elde.app.features.sales.SaleRow;

public abstract class SaleItem {
    public static final SaleGrouping Companion = SaleGrouping.INSTANCE;
    public final Instant soldAt;

    public SaleItem(Instant soldAt) {
        this.soldAt = soldAt;
    }

    public final boolean isActive() {
        if (this instanceof SaleWithProducts) {
            return !((SaleWithProducts) this).sale.isVoid;
        }
        if (this instanceof SoloSaleItem) {
            return !((SoloSaleItem) this).saleRow.isVoided();
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public final double total() {
        if (this instanceof SaleWithProducts) {
            SaleRow sale = ((SaleWithProducts) this).sale;
            double productsTotal = 0.0d;
            // A voided sale contributes zero of its own revenue, but product totals are still
            // added. A voided sale with products of 100 and 50 totals 150; a live sale with
            // netRevenue 200 and the same products totals 350.
            double netRevenue = sale.isVoid ? 0.0d : sale.netRevenue;
            Iterator it = ((SaleWithProducts) this).products.iterator();
            while (it.hasNext()) {
                productsTotal += ((ProductSaleRow) it.next()).total;
            }
            return netRevenue + productsTotal;
        }
        if (this instanceof SoloSaleItem) {
            return ((SoloSaleItem) this).saleRow.total;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
