/*
 * Binds a network model group, a title, a ShopViewModel, a BoundedQueue and a completion callback
 * into a two-argument callback that draws them through NetworkScreensKt.networkGroupSection.
 * invoke casts its first argument to Composer and passes the stored objects on unchanged, with
 * flags derived from the stored flags.
 */
package app.shop.ui2;

import callbacks.Callback;
import callbacks.SuspendCallback;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.network.NetworkModelGroup;
import pro.elde.app.features.network.NetworkScreensKt;
import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import app.lazy.UnitValue;

public final class NetworkGroupContent implements SuspendCallback {
    /**
     * Kept as given to the constructor; invoke adds the low bit only to a local copy and never
     * stores it back, so repeated calls start from the same value.
     */
    public final int flags;
    public final Callback onDone;
    public final BoundedQueue queue;
    public final int index;
    public final NetworkModelGroup networkGroup;
    public final ShopViewModel session;
    public final String title;

    public NetworkGroupContent(NetworkModelGroup networkModelGroup, String title, ShopViewModel shopViewModel, BoundedQueue boundedQueue, Callback onDone, int flags, int index) {
        this.index = index;
        this.networkGroup = networkModelGroup;
        this.title = title;
        this.session = shopViewModel;
        this.queue = boundedQueue;
        this.onDone = onDone;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Both branches make the same call, so the stored index does not change the result.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) composerArg;
                // OR-ing 1 sets only the lowest bit before changedFlags: stored flags 6 become 7
                // and 7 stays 7, so changedFlags always receives an odd value.
                int updatedFlags = ComposeUpdater.changedFlags(this.flags | 1);
                ((Number) changed).intValue();
                NetworkScreensKt.networkGroupSection(this.networkGroup, this.title, this.session, this.queue, this.onDone, composer, updatedFlags);
                return UnitValue.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int updatedFlags2 = ComposeUpdater.changedFlags(this.flags | 1);
                ((Number) changed).intValue();
                NetworkScreensKt.networkGroupSection(this.networkGroup, this.title, this.session, this.queue, this.onDone, composer2, updatedFlags2);
                return UnitValue.INSTANCE;
        }
    }
}
