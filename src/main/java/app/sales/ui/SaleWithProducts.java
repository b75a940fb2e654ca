/*
 * Sale entry that pairs a SaleRow with a list of product rows, stored as given, and takes its
 * soldAt from the sale; a null sale throws in the super call.
 */
package app.sales.ui;

import java.util.List;

import pro.elde.app.features.sales.SaleRow;

public final class SaleWithProducts extends SaleItem {
    public final SaleRow sale;
    public final List products;

    public SaleWithProducts(SaleRow sale, List products) {
        super(sale.soldAt);
        this.sale = sale;
        this.products = products;
    }
}
