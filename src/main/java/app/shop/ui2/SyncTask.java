/*
 * Captures a ShopViewModel, a one-argument callback, a second callback and a flag word, and when
 * invoked with a Composer and a boxed Integer draws NetworkScreenKt.BuyerShopPickerDialog. The two
 * switch branches are identical, so kind does not change the call.
 */
package app.shop.ui2;

import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import app.functions.Callback;
import kotlin.jvm.functions.Function1;
import app.functions.SuspendCallback;
import app.lazy.UnitValue;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.network.NetworkScreenKt;

public final class SyncTask implements SuspendCallback {
    public final int kind;
    public final Function1 callback;
    public final Callback onError;
    public final ShopViewModel client;

    /**
     * Flag word whose bit 0 is set before it is passed through updateChangedFlags, so a flagT of 8
     * becomes 9.
     */
    public final int flagT;

    public SyncTask(ShopViewModel shopViewModel, Function1 function1, Callback callback, int i1, int kind) {
        this.kind = kind;
        this.client = shopViewModel;
        this.callback = function1;
        this.onError = callback;
        this.flagT = i1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (kind) {
            case 0: {
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = ComposeUpdater.updateChangedFlags(this.flagT | 1);
                // onError is cast to Function0 here and must be a zero-argument function, or the
                // cast throws.
                NetworkScreenKt.BuyerShopPickerDialog(client, callback, (kotlin.jvm.functions.Function0) onError, composer, i);
                break;
            }
            default: {
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = ComposeUpdater.updateChangedFlags(this.flagT | 1);
                NetworkScreenKt.BuyerShopPickerDialog(client, callback, (kotlin.jvm.functions.Function0) onError, composer, i);
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
