/*
 * Draws the network box banner for one row index, passing the stored onDone callback and snap flag
 * along with the composer taken from the first invoke argument.
 */
package app.shop.ui2;

import pro.elde.app.features.network.NetworkScreensKt;

public final class NetworkBoxRowAction implements n6.n_2 {
    public final boolean snap;
    public final n6.a_2 onDone;
    public final int index;

    public NetworkBoxRowAction(int index, int boxSize, n6.a_2 onDone, boolean snap) {
        this.index = index;
        this.snap = snap;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        B0.s_2 composer = (B0.s_2) p1;
        ((Number) p2).intValue();
        int changed = B0.b_2.B(385);
        pro.elde.app.features.network.NetworkScreenKt.NetworkBoxBanner(this.index, this.onDone, this.snap, composer, changed);
        return Y5.A_2.a;
    }
}
