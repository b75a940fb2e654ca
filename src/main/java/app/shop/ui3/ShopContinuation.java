package app.shop.ui3;

import pro.elde.app.core.Shop;

/**
 * Suspend-state holder for buildSalesRows.
 */
public final class ShopContinuation extends e6.c_2 {
    public final CsvExporter repository;
    public Shop shop;
    public Object result;
    public int stateBits;

    public ShopContinuation(CsvExporter csvExporter, e6.c_2 continuation) {
        super(continuation);
        this.repository = csvExporter;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Sign bit tells buildSalesRows to resume from the stored state, not from the null
        // arguments.
        this.stateBits |= Integer.MIN_VALUE;
        return repository.buildSalesRows(null, null, this);
    }
}
