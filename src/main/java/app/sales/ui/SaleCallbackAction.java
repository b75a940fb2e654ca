/*
 * Zero-argument callback whose behaviour depends on kind. Kinds 0 and 1 both call
 * SalesScreensKt.launchAction with the stored scope, message, flag, owner and label. Kind 2 is set
 * only by the second constructor and runs a guarded step that does nothing while a busy state is
 * true.
 */
package app.sales.ui;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import Y5.A_2;

import n6.a_2;

import kotlin.jvm.internal.Ref.LongRef;

public final class SaleCallbackAction implements a_2 {
    /**
     * The four Object fields change meaning with kind, and each branch casts them to the types its
     * constructor stored. The default branch therefore depends on the second constructor's field
     * layout.
     */
    public final int kind;
    public final Object scopeOrAction;
    public final Object messageOrBusy;
    public final boolean flag;
    public final Object labelOrCounter;
    public final Object ownerOrDialogState;

    public SaleCallbackAction(CoroutineScope scope, String message, boolean flag, SalesViewModel owner, String label, int kind) {
        this.kind = kind;
        this.scopeOrAction = scope;
        this.messageOrBusy = message;
        this.flag = flag;
        this.ownerOrDialogState = owner;
        this.labelOrCounter = label;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SalesScreensKt.launchAction((CoroutineScope) this.scopeOrAction, (String) this.messageOrBusy, this.flag, (SalesViewModel) this.ownerOrDialogState, (String) this.labelOrCounter);
                return A_2.a;
            case 1:
                SalesScreensKt.launchAction((CoroutineScope) this.scopeOrAction, (String) this.messageOrBusy, this.flag, (SalesViewModel) this.ownerOrDialogState, (String) this.labelOrCounter);
                return A_2.a;
            default:
                // A true busy value skips both paths, so repeated calls while busy have no effect.
                if (!((Boolean) ((MutableState) this.messageOrBusy).getValue()).booleanValue()) {
                    // With flag set the wrapped action is not run here. Instead the dialog state
                    // becomes TRUE and the counter is pushed to Long.MAX_VALUE.
                    if (this.flag) {
                        ((MutableState) this.ownerOrDialogState).setValue(Boolean.TRUE);
                        ((LongRef) this.labelOrCounter).element = Long.MAX_VALUE;
                    } else {
                        ((a_2) this.scopeOrAction).invoke();
                    }
                }
                return A_2.a;
        }
    }

    public SaleCallbackAction(MutableState busy, MutableState dialogState, a_2 action, LongRef counter, boolean flag) {
        this.kind = 2;
        this.flag = flag;
        this.scopeOrAction = action;
        this.messageOrBusy = busy;
        this.labelOrCounter = counter;
        this.ownerOrDialogState = dialogState;
    }
}
