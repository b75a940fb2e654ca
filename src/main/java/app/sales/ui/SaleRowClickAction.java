/*
 * Forwards a click on a sale list item to onClick. It passes the row held inside the wrapper
 * rather than the wrapper itself, and returns UnitValue.INSTANCE.
 */
package app.sales.ui;

import app.lazy.UnitValue;

import pro.elde.app.features.accessories.ProductSaleRow;
import pro.elde.app.features.sales.SaleRow;

import functions.Callback;
import kotlin.jvm.functions.Function1;

public final class SaleRowClickAction implements Callback {
    public final Function1 onClick;
    public final SaleItem row;
    public final int kind;

    public SaleRowClickAction(Function1 onClick, SaleItem row, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.row = row;
    }

    @Override
    public Object invoke() {
        // kind must match the wrapper's type. A nonzero kind expects a SoloSaleItem and passes its
        // ProductSaleRow, while zero expects a SaleWithProducts and passes its SaleRow. A mismatch
        // throws ClassCastException.
        if (kind != 0) {
            ProductSaleRow saleRow = ((SoloSaleItem) row).saleRow;
            onClick.invoke(saleRow);
        } else {
            SaleRow sale = ((SaleWithProducts) row).sale;
            onClick.invoke(sale);
        }
        return UnitValue.INSTANCE;
    }
}
