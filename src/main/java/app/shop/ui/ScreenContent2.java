/*
 * Composable content that holds one of three screen calls: kind 0 is CountPickerRow, kind 1 is
 * AuthDialog, and other kinds are BusinessSetupScreen. Each constructor is chosen by its parameter
 * types and stores its two object arguments in first and second, whose types depend on kind.
 * invoke() casts them back before the call.
 */
package app.shop.ui;

import accessories.dialogs.AccessoryScreensKt;
import app.auth.AuthScreens;
import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import app.functions.Callback;
import kotlin.jvm.functions.Function1;
import app.functions.SuspendCallback;
import app.lazy.UnitValue;
import app.ui.BusinessSetupScreens;
import androidx.compose.ui.Modifier;
import pro.elde.app.core.ShopViewModel;

public final class ScreenContent2 implements SuspendCallback {
    public final int kind;
    /**
     * Holds a Function1, a Callback or a ShopViewModel for kinds 0, 1 and 2.
     */
    public final Object first;
    public final boolean enabled;
    /**
     * Holds a Modifier, a second Callback, or a Callback that is later cast to Function0.
     */
    public final Object second;
    public final int flags;
    public final int extraFlags;

    public ScreenContent2(ShopViewModel shopViewModel, boolean enabled, Callback callback, int flags, int extraFlags) {
        this.kind = 2;
        this.first = shopViewModel;
        this.enabled = enabled;
        this.second = callback;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * The last argument is dropped. flags and extraFlags are passed as CountPickerRow's second and
     * third arguments.
     */
    public ScreenContent2(boolean enabled, int flags, int extraFlags, Function1 function1, Modifier modifier, int unusedFlags) {
        this.kind = 0;
        this.enabled = enabled;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.first = function1;
        this.second = modifier;
    }

    public ScreenContent2(boolean enabled, Callback callback, Callback callback2, int flags, int extraFlags) {
        this.kind = 1;
        this.enabled = enabled;
        this.first = callback;
        this.second = callback2;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 0 stores no change bits, so a fixed constant goes to changedFlags.
                AccessoryScreensKt.CountPickerRow(this.enabled, this.flags, this.extraFlags, function1, modifier, composer, ComposeUpdater.changedFlags(3073));
                return UnitValue.INSTANCE;
            case 1:
                Callback callback = (Callback) this.first;
                Callback callback2 = (Callback) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // flags gets its lowest bit set and extraFlags passes unchanged.
                AuthScreens.AuthDialog(this.enabled, callback, callback2, composer2, ComposeUpdater.changedFlags(this.flags | 1), this.extraFlags);
                return UnitValue.INSTANCE;
            default:
                ShopViewModel shopViewModel = (ShopViewModel) this.first;
                Callback callback3 = (Callback) this.second;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored Callback must also implement Function0, or this cast throws
                // ClassCastException.
                BusinessSetupScreens.BusinessSetupScreen(shopViewModel, this.enabled, (kotlin.jvm.functions.Function0) callback3, composer3, ComposeUpdater.changedFlags(this.flags | 1), this.extraFlags);
                return UnitValue.INSTANCE;
        }
    }
}
