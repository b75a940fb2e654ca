/*
 * Captures the arguments of one BrandLogo.brandLogo call and replays them whenever it is invoked
 * with a composer. The logo can then be drawn again later from the same brand, size, source,
 * modifier and flag values.
 */
package app.compose;

import app.callbacks.SuspendCallback;
import androidx.compose.ui.Modifier;
import app.compose.state.ComposeUpdater;
import app.compose.state.UiComposer;
import app.loading.SaleDataSource;
import app.lazy.UnitValue;
import app.ui.BrandLogo;

public final class ComposeContentAction implements SuspendCallback {

    public final String brand;

    public final float size;

    public final SaleDataSource source;

    public final Modifier modifier;

    public final int changed;

    public final int defaults;

    public ComposeContentAction(String str, float f, SaleDataSource saleDataSource, Modifier modifier2, int i, int i2) {
        this.brand = str;
        this.size = f;
        this.source = saleDataSource;
        this.modifier = modifier2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the flag value and delegates to the typed overload; the result is always the
        // shared unit value.
        invoke((UiComposer) obj, ((Number) obj2).intValue());
        return UnitValue.INSTANCE;
    }

    public final void invoke(UiComposer composer, int i) {
        // The incoming flags are ignored. The stored changed mask has bit 0 set before it goes
        // through updateChangedFlags, and defaults is passed through unchanged.
        BrandLogo.brandLogo(this.brand, this.size, this.source, this.modifier, composer, ComposeUpdater.updateChangedFlags(this.changed | 1), this.defaults);
    }
}
