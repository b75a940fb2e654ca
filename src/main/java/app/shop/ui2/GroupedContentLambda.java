/*
 * Wraps a stored value, an int key and three callbacks into a two-argument callback that draws the
 * listings count header through ShopScreens.listingsCountHeader. invoke casts its first argument
 * to Composer, gets flags from a fixed constant with ComposeUpdater.changedFlags, and forwards the
 * stored fields with the three callbacks cast to Function0.
 */
package app.shop.ui2;

import app.branches.ui.ShopScreens;
import callbacks.Callback;
import callbacks.SuspendCallback;
import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import app.lazy.UnitValue;

public final class GroupedContentLambda implements SuspendCallback {
    public final int index;
    public final Integer value;
    public final int key;
    public final Callback firstAction;
    public final Callback secondAction;
    public final Callback thirdAction;

    // The sixth argument is accepted but not used.
    public GroupedContentLambda(Integer value, int key, Callback firstAction, Callback secondAction, Callback thirdAction, int unusedFlags, int index) {
        this.index = index;
        this.value = value;
        this.key = key;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Both branches make the same call, so the stored index has no effect and any index, 0 or
        // otherwise, draws the same header.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The constant does not depend on the changed argument, so every call passes the
                // same flags.
                int flags = ComposeUpdater.changedFlags(27649);
                ((Number) changed).intValue();
                // Each stored callback must also be a Function0, or the cast throws
                // ClassCastException before anything is drawn.
                ShopScreens.listingsCountHeader(this.value, this.key, (kotlin.jvm.functions.Function0) this.firstAction, (kotlin.jvm.functions.Function0) this.secondAction, (kotlin.jvm.functions.Function0) this.thirdAction, composer, flags);
                return UnitValue.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int flags2 = ComposeUpdater.changedFlags(27649);
                ((Number) changed).intValue();
                ShopScreens.listingsCountHeader(this.value, this.key, (kotlin.jvm.functions.Function0) this.firstAction, (kotlin.jvm.functions.Function0) this.secondAction, (kotlin.jvm.functions.Function0) this.thirdAction, composer2, flags2);
                return UnitValue.INSTANCE;
        }
    }
}
