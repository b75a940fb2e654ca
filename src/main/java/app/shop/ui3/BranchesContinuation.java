/*
 * Keeps the state of a suspended CsvExporter.getBranches call: o() saves its argument in result
 * and sets bit 31 of stateBits, so 1 becomes 0x80000001. It then calls getBranches again with null
 * and this object, whose shop and branches fields this class never assigns.
 */
package app.shop.ui3;

import java.util.List;
import pro.elde.app.core.Shop;

public final class BranchesContinuation extends e6.c_2 {
    public final CsvExporter repository;
    public Shop shop;
    public List branches;
    public Object result;
    public int stateBits;

    public BranchesContinuation(CsvExporter csvExporter, e6.c_2 continuation) {
        super(continuation);
        this.repository = csvExporter;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return repository.getBranches(null, this);
    }
}
