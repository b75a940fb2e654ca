/*
 * Bundles the arguments for one of two composables and draws it when invoked with a Composer and a
 * boxed Integer. The first constructor sets kind 0 and stores values for NetworkBuyerSection; the
 * second sets kind 1 and stores values for BusinessSetupScreens.SettingRow, reusing the same
 * untyped fields.
 */
package app.shop.ui2;

import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import kotlin.jvm.functions.Function1;
import app.functions.SuspendCallback;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.lazy.UnitValue;
import app.ui.BusinessSetupScreens;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.network.NetworkBuyer;
import pro.elde.app.features.network.NetworkScreenKt;

public final class NetworkBuyerTask implements SuspendCallback {
    public final int kind;
    public final Function1 callback;

    // holds a Function1 for kind 0 and a String for kind 1
    public final Object callbackK;

    public final boolean flag;
    public final int i1;

    /**
     * ShopViewModel for kind 0, ImageVector for kind 1; invoke casts it back to the type its kind
     * implies.
     */
    public final Object ob;
    /**
     * NetworkBuyer for kind 0, the first String for kind 1.
     */
    public final Object obK;

    public NetworkBuyerTask(ShopViewModel shopViewModel, boolean z, Function1 function1, NetworkBuyer networkBuyer, Function1 function12, int i1) {
        this.kind = 0;
        this.ob = shopViewModel;
        this.flag = z;
        this.callback = function1;
        this.obK = networkBuyer;
        this.callbackK = function12;
        this.i1 = i1;
    }
    public NetworkBuyerTask(ImageVector imageVector, String str, String str2, boolean z, Function1 function1, int i1) {
        this.kind = 1;
        this.ob = imageVector;
        this.flag = z;
        this.callback = function1;
        this.i1 = i1;
        this.obK = str;
        this.callbackK = str2;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the two constructors set kind, to 0 or 1, so the default branch handles kind-1
        // objects.
        switch (kind) {
            case 0:
                // Both calls pass i1 with bit 0 set through updateChangedFlags, so an i1 of 4
                // becomes 5 before conversion.
                NetworkScreenKt.NetworkBuyerSection(
                        (ShopViewModel) ob,
                        flag,
                        callback,
                        (NetworkBuyer) obK,
                        (Function1) callbackK,
                        (Composer) obj,
                        ComposeUpdater.updateChangedFlags(i1 | 1));
                break;
            default:
                BusinessSetupScreens.SettingRow(
                        (ImageVector) ob,
                        (String) obK,
                        (String) callbackK,
                        flag,
                        callback,
                        (Composer) obj,
                        ComposeUpdater.updateChangedFlags(i1 | 1));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
