/*
 * Wraps another no-argument function and forwards each call to it, discarding its result and
 * answering by kind: Unit for kind 0 and Boolean.TRUE for any other kind, negative kinds included.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs {@code action}. Kind 0 first revokes the permission through
 * UpdateController and returns Unit; every other kind returns {@code true}.
 */
public final class ChainedAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public ChainedAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                // Revocation comes first, so the action runs only after revokePermission returns;
                // if that call throws, the action is skipped.
                UpdateController.INSTANCE.revokePermission();
                action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                action.invoke();
                return Boolean.TRUE;
            }
            case 2: {
                action.invoke();
                return Boolean.TRUE;
            }
            case 3: {
                action.invoke();
                return Boolean.TRUE;
            }
            default: {
                action.invoke();
                return Boolean.TRUE;
            }
        }
    }
}
