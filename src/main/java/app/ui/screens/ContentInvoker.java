/*
 * Recomposes DeviceEntryScreenKt.DeviceEntryScreen with the captured prefill, view models,
 * provider and KindState, passing the Composer it is called with. Both kind values take the same
 * path, so kind has no effect on what is drawn.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.shop.CatalogViewModel;
import app.shop.ui4.KindState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.core.StockViewModel;

public final class ContentInvoker implements Function2 {
    public final CatalogViewModel catalog;
    public final int kind;
    public final AddPrefill callback;
    public final int flags;
    public final int mode;
    public final StockViewModel feature;
    public final Function1 provider;
    public final ShopViewModel client;
    public final KindState navigator;

    /**
     * flags becomes the changed flags with the lowest bit set, and mode is passed unchanged as the
     * screen's final argument.
     */
    public ContentInvoker(AddPrefill callback, ShopViewModel client, StockViewModel feature, CatalogViewModel catalog, Function1 provider, KindState navigator, int flags, int mode, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.client = client;
        this.feature = feature;
        this.catalog = catalog;
        this.provider = provider;
        this.navigator = navigator;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer current;
        switch (this.kind) {
            case 0:
                current = (Composer) composer;
                ((Integer) obj).getClass();
                // The lowest bit is OR-ed in, e.g. flags 4 gives updateChangedFlags(5); the
                // default branch below makes the identical call.
                DeviceEntryScreenKt.DeviceEntryScreen(this.callback, this.client, this.feature, this.catalog, this.provider, this.navigator, current, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.mode);
                break;
            default:
                current = (Composer) composer;
                ((Integer) obj).getClass();
                DeviceEntryScreenKt.DeviceEntryScreen(this.callback, this.client, this.feature, this.catalog, this.provider, this.navigator, current, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.mode);
                break;
        }
        return Unit.INSTANCE;
    }
}
