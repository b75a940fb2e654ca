/*
 * Guards a button press behind the form's saving flag. While DeviceFormKt.isSaving reports the
 * flag state as saving, invoke does nothing. Otherwise, a true enabled only marks the pending
 * state true. A true condition state hands the scope, view model, callback, action and device to
 * DeviceFormKt.submitIfIdle, and a false one runs action directly. All fields are fixed at
 * construction.
 */
package app.ui.screens;

import app.branches.ui.DeviceFormKt;

import androidx.compose.runtime.MutableState;

import app.lazy.UnitValue;

import kotlinx.coroutines.CoroutineScope;

import functions.Callback;
import kotlin.jvm.functions.Function1;

import pro.elde.app.core.Device;
import pro.elde.app.core.StockViewModel;

public final class ConditionalAction implements Callback {
    /**
     * Kind 0 and every other value run the same steps, so kind does not change the result.
     */
    public final int kind;
    /**
     * Checked before condition. When true, invoke only raises the pending flag; it neither submits
     * nor runs action.
     */
    public final boolean enabled;
    public final Callback action;
    public final MutableState flagState;
    public final MutableState pendingState;
    /**
     * Read on each call and cast to Boolean, so it must hold a non-null Boolean whenever enabled
     * is false and no save is running.
     */
    public final MutableState condition;
    public final CoroutineScope context;
    public final StockViewModel configuration;
    public final Function1 callback;
    public final Device device;

    public ConditionalAction(boolean enabled, Callback action, MutableState flag, MutableState pending, MutableState condition, CoroutineScope context, StockViewModel configuration, Function1 callback, Device device, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
        this.flagState = flag;
        this.pendingState = pending;
        this.condition = condition;
        this.context = context;
        this.configuration = configuration;
        this.callback = callback;
        this.device = device;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MutableState flag = this.flagState;
                // While a save is running, the press is dropped entirely, and the unit value is
                // still returned.
                if (!DeviceFormKt.isSaving(flag)) {
                    if (this.enabled) {
                        MutableState pending = this.pendingState;
                        pending.setValue(Boolean.TRUE);
                    } else if (((Boolean) this.condition.getValue()).booleanValue()) {
                        CoroutineScope context = this.context;
                        StockViewModel configuration = this.configuration;
                        Function1 callback = this.callback;
                        Callback action = this.action;
                        Device device = this.device;
                        // Only this path reaches submitIfIdle. Here action is handed to
                        // submitIfIdle rather than run directly.
                        DeviceFormKt.submitIfIdle(context, flag, configuration, callback, action, device);
                    } else {
                        Callback action2 = this.action;
                        // When pending is not requested and condition is false, action runs at
                        // once and nothing is submitted.
                        action2.invoke();
                    }
                }
                return UnitValue.INSTANCE;
            }
            default: {
                MutableState flagTwo = this.flagState;
                if (!DeviceFormKt.isSaving(flagTwo)) {
                    if (this.enabled) {
                        MutableState pending2 = this.pendingState;
                        pending2.setValue(Boolean.TRUE);
                    } else if (((Boolean) this.condition.getValue()).booleanValue()) {
                        CoroutineScope context2 = this.context;
                        StockViewModel configuration2 = this.configuration;
                        Function1 callback2 = this.callback;
                        Callback action3 = this.action;
                        Device device2 = this.device;
                        DeviceFormKt.submitIfIdle(context2, flagTwo, configuration2, callback2, action3, device2);
                    } else {
                        Callback action4 = this.action;
                        action4.invoke();
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
