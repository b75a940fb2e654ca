/*
 * A composable callback that shows StockScreens.stockDialog for a stored scanned code, the shop
 * and stock view models and two callbacks. Both kinds make the same call, and the changed mask
 * passed on is flags with its lowest bit set.
 */
package app.scan;

import app.ui.StockScreens;
import app.compose.state.Composer;
import app.compose.state.ComposeUpdater;
import app.lazy.UnitValue;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.core.StockViewModel;
import functions.Callback;
import functions.SuspendCallback;

public final class ScanSheetLambda implements SuspendCallback {
    public final int kind;
    public final ScannedCode info;
    public final ShopViewModel client;
    public final StockViewModel settings;
    /**
     * onFirst and onSecond are forwarded to stockDialog in this order, and this object never calls
     * either one.
     */
    public final Callback onFirst;
    public final Callback onSecond;
    public final int flags;

    public ScanSheetLambda(final ScannedCode info,
                           final ShopViewModel client,
                           final StockViewModel settings,
                           final Callback onFirst,
                           final Callback onSecond, final int flags,
                           final int n) {
        this.kind = n;
        this.info = info;
        this.client = client;
        this.settings = settings;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o,
                               final Object o2) {
        switch (this.kind) {
            // intValue is called only for its check: a null o2 throws NullPointerException and a
            // value that is not a Number throws ClassCastException.
            case 0: {
                ((Number) o2).intValue();
                // For example, flags 0 becomes 1 and flags 6 becomes 7 before updateChangedFlags.
                StockScreens.stockDialog(this.info, this.client, this.settings, this.onFirst, this.onSecond, (Composer) o, ComposeUpdater.updateChangedFlags(this.flags | 0x1));
                return UnitValue.INSTANCE;
            }
            default: {
                ((Number) o2).intValue();
                StockScreens.stockDialog(this.info, this.client, this.settings, this.onFirst, this.onSecond, (Composer) o, ComposeUpdater.updateChangedFlags(this.flags | 0x1));
                return UnitValue.INSTANCE;
            }
        }
    }
}
