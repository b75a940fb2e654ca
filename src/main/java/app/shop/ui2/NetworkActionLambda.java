/*
 * Compose content lambda that renders NetworkScreensKt.IconButton with a stored ImageVector, item
 * id and click callback. It passes a changed mask from updateChangedFlags(1).
 */
package app.shop.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import pro.elde.app.features.network.NetworkScreensKt;

public final class NetworkActionLambda implements Function2 {
    /**
     * Holds the ImageVector passed as IconButton's first argument.
     */
    public final androidx.compose.ui.graphics.vector.ImageVector repo;
    /**
     * Forwarded unchanged, together with callback, on every invocation.
     */
    public final long itemId;
    public final Function0 callback;

    public NetworkActionLambda(androidx.compose.ui.graphics.vector.ImageVector repo, long itemId, Function0 callback, int unused) {
        this.repo = repo;
        this.itemId = itemId;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        NetworkScreensKt.IconButton(this.repo, this.itemId, this.callback, composer, changed);
        return Unit.INSTANCE;
    }
}
