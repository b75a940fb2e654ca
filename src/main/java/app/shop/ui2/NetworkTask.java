/*
 * Stores a text, an Instant, a flag and a ShopViewModel and, when invoked with a Composer and a
 * boxed Integer, draws NetworkScreenKt.NetworkSaleSection from them. The three switch branches are
 * identical, so any kind gives the same call.
 */
package app.shop.ui2;

import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import app.functions.SuspendCallback;
import app.lazy.UnitValue;
import kotlinx.datetime.Instant;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.network.NetworkScreenKt;

public final class NetworkTask implements SuspendCallback {
    public final int kind;
    /**
     * The Instant given to the constructor as timestamp, forwarded unchanged as
     * NetworkSaleSection's second argument.
     */
    public final Instant item;
    public final String text;
    public final ShopViewModel viewModel;

    public final boolean flag;

    public NetworkTask(String str, Instant timestamp, boolean z, ShopViewModel shopViewModel, int i1, int kind) {
        this.kind = kind;
        this.text = str;
        this.item = timestamp;
        this.flag = z;
        this.viewModel = shopViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (kind) {
            case 0: {
                // The Integer argument is unboxed and dropped; the cast throws if it is null or of
                // another type.
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags passed on are updateChangedFlags(1), a fixed value, not derived from
                // this object's fields.
                int i = ComposeUpdater.updateChangedFlags(1);
                NetworkScreenKt.NetworkSaleSection(
                        this.text, this.item, this.flag, viewModel, composer, i);
                break;
            }
            case 1: {
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = ComposeUpdater.updateChangedFlags(1);
                NetworkScreenKt.NetworkSaleSection(
                        this.text, this.item, this.flag, viewModel, composer, i);
                break;
            }
            default: {
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = ComposeUpdater.updateChangedFlags(1);
                NetworkScreenKt.NetworkSaleSection(
                        this.text, this.item, this.flag, viewModel, composer, i);
                break;
            }
        }
        return UnitValue.INSTANCE;
    }

}
