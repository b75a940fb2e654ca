/*
 * Runs a device save when invoked. If submitViaForm is set, it passes the scope, savingState,
 * stock view model, callbacks and device to DeviceFormKt.submitIfIdle. Otherwise, and only when
 * canSave is true, it marks savingState true and hands a new SaveDeviceJob, built from both device
 * snapshots and every state holder, to I7.A_2.v. When both flags are false the call does nothing.
 * The constructor only stores its arguments.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import app.branches.ui.DeviceFormKt;
import n6.a_2;
import n6.k_2;
import pro.elde.app.core.Device;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.core.StockViewModel;

public final class DeviceActionRunner2 implements a_2 {
    public final MutableState dialogState;
    public final CoroutineScope scope;
    public final MutableState savingState;
    public final ShopViewModel shopViewModel;
    public final Device device;
    /**
     * Read only when submitViaForm is false; if both are false, invoke has no effect.
     */
    public final boolean canSave;
    public final MutableState pendingState;
    public final Device originalDevice;
    public final boolean saveOption;
    public final k_2 onResult;
    public final StockViewModel stockViewModel;
    // When set, the form's own submit path runs instead of the save job below.
    public final boolean submitViaForm;
    public final a_2 onDone;

    public DeviceActionRunner2(MutableState savingState, MutableState pendingState, MutableState dialogState, CoroutineScope scope, a_2 onDone, k_2 onResult, ShopViewModel shopViewModel, Device device, Device originalDevice, StockViewModel stockViewModel, boolean submitViaForm, boolean canSave, boolean saveOption) {
        this.submitViaForm = submitViaForm;
        this.scope = scope;
        this.savingState = savingState;
        this.stockViewModel = stockViewModel;
        this.onResult = onResult;
        this.onDone = onDone;
        this.device = device;
        this.canSave = canSave;
        this.originalDevice = originalDevice;
        this.saveOption = saveOption;
        this.shopViewModel = shopViewModel;
        this.pendingState = pendingState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        if (this.submitViaForm) {
            DeviceFormKt.submitIfIdle(this.scope, this.savingState, this.stockViewModel, this.onResult, this.onDone, this.device);
        } else if (this.canSave) {
            // The flag is raised before the job is built, so it already reads true when the job is
            // handed off, and SaveDeviceJob receives the same savingState.
            this.savingState.setValue(Boolean.TRUE);
            I7.A_2.v(this.scope, null, new SaveDeviceJob(this.device, this.originalDevice, this.saveOption, this.stockViewModel, this.shopViewModel, this.onResult, this.pendingState, this.dialogState, this.savingState, null), 3);
        }
        return Y5.A_2.a;
    }
}
