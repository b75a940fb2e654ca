/*
 * Composable content that shows a confirmation question about a shop. It joins the NetworkShop's
 * name with one of two fixed question suffixes, chosen by kind, and renders the joined string
 * through x0.N4_2.b. Rendering is skipped when Compose reports that nothing changed and the
 * composer allows skipping.
 */
package app.shop.ui2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import common.ComposeUtils;

public final class ConfirmDialogLambda implements Function2 {
    public final int kind;
    public final NetworkShop state;

    public ConfirmDialogLambda(NetworkShop state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 uses the first suffix; every other kind value falls to the default branch and
        // uses the second suffix.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Compose skip check: the group is skipped only when the low two bits of the
                // changed mask equal 2 and the composer is skipping. For example, a mask of 6
                // gives 6 & 3 = 2.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    x0.N4_2.b(ComposeUtils.concat(this.state.getName(), " i\u015fletmesinden kefillik istensin mi?"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    x0.N4_2.b(ComposeUtils.concat(this.state.getName(), " gizlensin mi?"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
