/*
 * Captures the arguments for ShopUiHelpers.ItemDetail and, when invoked with a Composer and a
 * boxed Integer, replays that call with flagT's bit 0 set as the flag word.
 */
package app.shop.ui2;

import app.branches.ui.ShopUiHelpers;
import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import app.functions.Callback;
import kotlin.jvm.functions.Function1;
import app.functions.SuspendCallback;
import app.lazy.UnitValue;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.network.NetworkItem;

public final class NetworkItemTask implements SuspendCallback {
    public final ShopViewModel client;
    public final Function1 callback;

    public final boolean flag;

    /**
     * Bit 0 is set before conversion, so a flagT of 2 is passed on as 3.
     */
    public final int flagT;

    /**
     * Plain int forwarded as is, unlike flagT, which is altered before use.
     */
    public final int i1;
    public final int kind;
    public final NetworkItem item;
    /**
     * A SuspendCallback forwarded unchanged to ItemDetail; this class neither invokes nor resumes
     * it.
     */
    public final SuspendCallback continuation;
    public final Callback onSuccess;
    public final Callback onError;
    public final NetworkShop holder;

    public NetworkItemTask(NetworkItem item, NetworkShop holder, ShopViewModel client, boolean z, int i1, Function1 function1, SuspendCallback continuation, Callback callback, Callback callback2, int i2, int kind) {
        this.kind = kind;
        this.item = item;
        this.holder = holder;
        this.client = client;
        this.flag = z;
        this.i1 = i1;
        this.callback = function1;
        this.continuation = continuation;
        this.onSuccess = callback;
        this.onError = callback2;
        this.flagT = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed and its value dropped; the cast still throws if it is
        // null or not an Integer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ShopUiHelpers.ItemDetail(
                this.item,
                this.holder,
                this.client,
                this.flag,
                this.i1,
                this.callback,
                this.continuation,
                this.onSuccess,
                this.onError,
                composer,
                ComposeUpdater.updateChangedFlags(this.flagT | 1));
        return UnitValue.INSTANCE;
    }
}
