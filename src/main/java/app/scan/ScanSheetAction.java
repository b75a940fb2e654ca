/*
 * A no-argument callback that starts the stock flow for a scanned code. It calls
 * StockScreens.launchOnce with its stored scope, state, code, shop view model, close callback, two
 * extra states and device. Both kinds make the same call with a final false, so kind does not
 * change the behavior.
 */
package app.scan;

import androidx.compose.runtime.MutableState;
import app.lazy.UnitValue;
import app.ui.StockScreens;
import kotlinx.coroutines.CoroutineScope;
import pro.elde.app.core.Device;
import pro.elde.app.core.ShopViewModel;
import functions.Callback;

public final class ScanSheetAction implements Callback {
    public final int kind;
    /**
     * Although it is assigned last in the constructor, the device is passed as launchOnce's eighth
     * argument, after both extra states.
     */
    public final Device device;
    public final CoroutineScope scope;
    public final MutableState state;
    public final ScannedCode info;
    public final ShopViewModel client;
    public final Callback onClose;
    /**
     * stateA and stateB are forwarded in this order, right after onClose.
     */
    public final MutableState stateA;
    public final MutableState stateB;

    public ScanSheetAction(final Device device,
                           final CoroutineScope scope,
                           final MutableState state,
                           final ScannedCode info,
                           final ShopViewModel client,
                           final Callback callback,
                           final MutableState stateA,
                           final MutableState stateB, final int n) {
        this.kind = n;
        this.scope = scope;
        this.state = state;
        this.info = info;
        this.client = client;
        // Stored as onClose and forwarded to launchOnce, and this object never calls it itself.
        this.onClose = callback;
        this.stateA = stateA;
        this.stateB = stateB;
        this.device = device;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                StockScreens.launchOnce(this.scope,
                        this.state, this.info, this.client,
                        this.onClose, this.stateA, this.stateB, this.device, false);
                return UnitValue.INSTANCE;
            }
            default: {
                StockScreens.launchOnce(this.scope,
                        this.state, this.info, this.client,
                        this.onClose, this.stateA, this.stateB, this.device, false);
                return UnitValue.INSTANCE;
            }
        }
    }
}
