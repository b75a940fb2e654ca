/*
 * Re-runs one of two StockDialogs functions with the view models, callback and changed flags it
 * captured, choosing the function by index. The composer arrives as the first invoke argument. The
 * second argument is only cast to Integer, so a non-Integer fails there, and its value is
 * discarded.
 */
package app.shop.ui2;

import app.branches.ui.StockDialogs;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.core.StockViewModel;

public final class RecomposeAction implements n6.n_2 {
    public final ShopViewModel shopViewModel;
    public final StockViewModel stockViewModel;
    public final n6.a_2 callback;
    public final int changed;
    public final int index;

    @Override
    public final Object invoke(Object p1, Object p2) {
        int num2;
        B0.s_2 composer;
        // Indexes 0 and 1 both call showSettingsDialog; index 2 and any other value call
        // showStockConfirmation.
        switch (this.index) {
            case 0: {
                composer = (B0.s_2) p1;
                ((Integer) p2).intValue();
                // The low bit is forced on before B0.b_2.B, so changed 6 becomes 7 while an odd
                // value such as 5 stays 5; every branch does the same.
                num2 = this.changed | 1;
                StockDialogs.showSettingsDialog(this.shopViewModel, this.stockViewModel, this.callback, composer, B0.b_2.B(num2));
                break;
            }
            case 1: {
                composer = (B0.s_2) p1;
                ((Integer) p2).intValue();
                num2 = this.changed | 1;
                StockDialogs.showSettingsDialog(this.shopViewModel, this.stockViewModel, this.callback, composer, B0.b_2.B(num2));
                break;
            }
            case 2: {
                composer = (B0.s_2) p1;
                ((Integer) p2).intValue();
                num2 = this.changed | 1;
                StockDialogs.showStockConfirmation(this.shopViewModel, this.stockViewModel, this.callback, composer, B0.b_2.B(num2));
                break;
            }
            default: {
                composer = (B0.s_2) p1;
                ((Integer) p2).intValue();
                num2 = this.changed | 1;
                StockDialogs.showStockConfirmation(this.shopViewModel, this.stockViewModel, this.callback, composer, B0.b_2.B(num2));
                break;
            }
        }
        return Y5.A_2.a;
    }

    /**
     * index only selects the dialog in invoke; changed is stored raw and adjusted at each call.
     */
    public RecomposeAction(ShopViewModel shopViewModel, StockViewModel stockViewModel, n6.a_2 callback, int changed, int index) {
        this.index = index;
        this.shopViewModel = shopViewModel;
        this.stockViewModel = stockViewModel;
        this.callback = callback;
        this.changed = changed;
    }
}
