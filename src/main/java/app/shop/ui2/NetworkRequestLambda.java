/*
 * Replays a deferred NetworkScreensKt.NetworkEntry call, using the captured device entry, view
 * model, queue and callback, when invoked with a composer. Both switch branches make the same call
 * with the same arguments, so variant does not change the outcome.
 */
package app.shop.ui2;

import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.network.NetworkScreensKt;

public final class NetworkRequestLambda implements n6.n_2 {
    public final DeviceEntry deviceEntry;
    public final ShopViewModel viewModel;
    public final BoundedQueue queue;
    public final n6.a_2 callback;
    public final int changed;
    public final int variant;

    public NetworkRequestLambda(DeviceEntry deviceEntry, ShopViewModel shopViewModel, BoundedQueue boundedQueue, n6.a_2 callback, int changed, int variant) {
        this.deviceEntry = deviceEntry;
        this.viewModel = shopViewModel;
        this.queue = boundedQueue;
        this.callback = callback;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int flags;
        int variant = this.variant;
        DeviceEntry deviceEntry = this.deviceEntry;
        BoundedQueue boundedQueue = this.queue;
        switch (variant) {
            case 0:
                B0.s_2 composer = (B0.s_2) composerArg;
                ((Integer) changedArg).intValue();
                flags = this.changed | 1;
                NetworkScreensKt.NetworkEntry(deviceEntry, this.viewModel, boundedQueue, this.callback, composer, B0.b_2.B(flags));
                break;
            default:
                B0.s_2 otherComposer = (B0.s_2) composerArg;
                ((Integer) changedArg).intValue();
                flags = this.changed | 1;
                NetworkScreensKt.NetworkEntry(deviceEntry, this.viewModel, boundedQueue, this.callback, otherComposer, B0.b_2.B(flags));
                break;
        }
        return Y5.A_2.a;
    }
}
