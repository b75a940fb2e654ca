/*
 * Bundles a follow-up callback with the arguments for SalesScreensKt.launchAction. One invoke
 * clears a MutableState, launches with the stored scope, message, flag, owner and label, then runs
 * the wrapped callback.
 */
package app.sales.ui;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import Y5.A_2;

import n6.a_2;

public final class ClearAndRunAction implements a_2 {
    public final a_2 action;
    public final MutableState state;
    public final CoroutineScope scope;
    public final String message;
    public final boolean flag;
    public final SalesViewModel owner;
    public final String label;

    public ClearAndRunAction(a_2 action, MutableState state, CoroutineScope scope, String message, boolean flag, SalesViewModel owner, String label) {
        this.action = action;
        this.state = state;
        this.scope = scope;
        this.message = message;
        this.flag = flag;
        this.owner = owner;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        // Clearing comes first, so the state already holds null while launchAction and the wrapped
        // callback run.
        this.state.setValue(null);
        SalesScreensKt.launchAction(this.scope, this.message, this.flag, this.owner, this.label);
        this.action.invoke();
        return A_2.a;
    }
}
