/*
 * Renders either the mailbox screen or a sale row sheet, depending on which constructor built the
 * object. The first constructor takes a caller-chosen kind and fills the shared fields with a
 * stock view model and two strings. The second fixes kind 2 and fills the same fields with a sale
 * row and two view models. invoke casts the fields back according to kind, so each field's type
 * follows from the constructor used.
 */
package app.shop.ui2;

import app.sales.ui.SalesViewModel;
import app.ui.SaleComposablesKt;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.core.StockViewModel;
import pro.elde.app.features.accessories.ProductsViewModel;
import pro.elde.app.features.network.NetworkScreensKt;
import pro.elde.app.features.sales.SaleRow;

public final class NetworkSyncTask implements n6.n_2 {
    /**
     * Holds a StockViewModel for kinds 0 and 1 and a SaleRow for kind 2. extra1 and extra2
     * likewise hold either two Strings or a SalesViewModel and a ProductsViewModel.
     */
    public final Object model;
    public final ShopViewModel core;
    public final n6.a_2 firstCallback;
    public final n6.a_2 secondCallback;
    public final Object extra1;
    public final Object extra2;
    public final int changedFlags;
    public final int kind;

    /**
     * kind must be 0 or 1 here. Any other value reaches the default branch, which casts the
     * StockViewModel in model to SaleRow and throws ClassCastException.
     */
    public NetworkSyncTask(ShopViewModel core, StockViewModel stock, String sharedSecret, String shopId, n6.a_2 onBack, n6.a_2 onLogout, int changedFlags, int kind) {
        this.kind = kind;
        this.core = core;
        this.model = stock;
        this.extra1 = sharedSecret;
        this.extra2 = shopId;
        this.firstCallback = onBack;
        this.secondCallback = onLogout;
        this.changedFlags = changedFlags;
    }

    /**
     * onSave goes to firstCallback and onBranchChanged to secondCallback, matching the argument
     * order of SaleRowSheet.
     */
    public NetworkSyncTask(SaleRow sale, ShopViewModel core, n6.a_2 onSave, n6.a_2 onBranchChanged, SalesViewModel salesVm, ProductsViewModel accVm, int changedFlags) {
        this.kind = 2;
        this.model = sale;
        this.core = core;
        this.firstCallback = onSave;
        this.secondCallback = onBranchChanged;
        this.extra1 = salesVm;
        this.extra2 = accVm;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                ((Number) p2).intValue();
                ShopViewModel shopViewModel = this.core;
                StockViewModel stockViewModel = (StockViewModel) this.model;
                String sharedSecret = (String) this.extra1;
                String shopId = (String) this.extra2;
                n6.a_2 onBack = this.firstCallback;
                n6.a_2 onLogout = this.secondCallback;
                // The stored flags are passed with 1 ORed in, so flags of 0x10 become 0x11 and
                // 0x11 stays 0x11. The two mailbox branches do this identically.
                int changed = B0.b_2.B(this.changedFlags | 1);
                B0.s_2 composer = (B0.s_2) p1;
                NetworkScreensKt.MailboxScreen(shopViewModel, stockViewModel, sharedSecret, shopId, onBack, onLogout, composer, changed);
                return Y5.A_2.a;
            }
            case 1: {
                ((Number) p2).intValue();
                ShopViewModel shopViewModel = this.core;
                StockViewModel stockViewModel = (StockViewModel) this.model;
                String sharedSecret = (String) this.extra1;
                String shopId = (String) this.extra2;
                n6.a_2 onBack = this.firstCallback;
                n6.a_2 onLogout = this.secondCallback;
                int changed = B0.b_2.B(this.changedFlags | 1);
                B0.s_2 composer = (B0.s_2) p1;
                NetworkScreensKt.MailboxScreen(shopViewModel, stockViewModel, sharedSecret, shopId, onBack, onLogout, composer, changed);
                return Y5.A_2.a;
            }
            default: {
                ((Number) p2).intValue();
                SaleRow sale = (SaleRow) this.model;
                ShopViewModel shopViewModel = this.core;
                n6.a_2 onSave = this.firstCallback;
                n6.a_2 onBranchChanged = this.secondCallback;
                SalesViewModel salesViewModel = (SalesViewModel) this.extra1;
                ProductsViewModel productsViewModel = (ProductsViewModel) this.extra2;
                int changed = B0.b_2.B(this.changedFlags | 1);
                B0.s_2 composer = (B0.s_2) p1;
                SaleComposablesKt.SaleRowSheet(sale, shopViewModel, onSave, onBranchChanged, salesViewModel, productsViewModel, composer, changed);
                return Y5.A_2.a;
            }
        }
    }
}
