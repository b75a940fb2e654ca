/*
 * Callback that clears one flag and then either calls checkSubscription or raises a second flag,
 * depending on ShopViewModel.isReadOnlyAccess. The mode chooses only how the flags are written:
 * through the DeviceDetailScreenKt helpers or directly on the states.
 */
package app.shop.ui4;

import androidx.compose.runtime.MutableState;

import app.lazy.UnitValue;

import app.ui.DeviceDetailScreenKt;

import functions.Callback;

import pro.elde.app.core.ShopViewModel;

public final class ToggleStateAction implements Callback {
    public final int mode;
    public final ShopViewModel core;
    public final MutableState stateA, stateB;

    public ToggleStateAction(ShopViewModel core, MutableState mutableState, MutableState mutableState2, int hash) {
        this.mode = hash;
        this.core = core;
        this.stateA = mutableState;
        this.stateB = mutableState2;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        UnitValue fun = UnitValue.INSTANCE;
        MutableState stateB = this.stateB;
        MutableState stateA = this.stateA;
        ShopViewModel core = this.core;
        // Mode 0 clears stateA through setFlagOne and sets stateB directly. Mode 1 uses setFlagOne
        // and setFlagState. Any other mode writes both states directly.
        switch (mode) {
            case 0:
                DeviceDetailScreenKt.setFlagOne(stateA, false);
                // With read-only access stateB stays unchanged and only checkSubscription runs.
                // stateA has already been cleared on both paths.
                if (core.isReadOnlyAccess()) {
                    core.checkSubscription();
                }else {
                    stateB.setValue(true);
                }
                return fun;
            case 1:
                DeviceDetailScreenKt.setFlagOne(stateA, false);
                if (core.isReadOnlyAccess()) {
                    core.checkSubscription();
                } else {
                    DeviceDetailScreenKt.setFlagState(stateB, true);
                }
                return fun;
            default:
                stateA.setValue(false);
                if (core.isReadOnlyAccess()) {
                    core.checkSubscription();
                } else {
                    stateB.setValue(true);
                }
                return fun;
        }
    }
}
