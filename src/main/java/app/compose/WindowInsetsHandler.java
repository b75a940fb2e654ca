/*
 * A pointer-input handler that starts a scoped suspending block over the pointer scope on each
 * invocation. It hands that block the view, target array and selection handler captured at
 * construction.
 */
package app.compose;

import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.lazy.UnitValue;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.ui.scope.SuspendScopes;
import app.selection.SelectionHandler;
import app.ui.targets.InsetsTarget;

public final class WindowInsetsHandler implements PointerInputEventHandler {

    public final View view;

    public final InsetsTarget[] targets;

    public final SelectionHandler selectionHandler;

    public WindowInsetsHandler(View view, InsetsTarget[] insetsTargetArr, SelectionHandler selectionHandler) {
        this.view = view;
        this.targets = insetsTargetArr;
        this.selectionHandler = selectionHandler;
    }

    @Override
    public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
        SelectionHandler selectionHandler = this.selectionHandler;
        View view = this.view;
        InsetsTarget[] insetsTargetArr = this.targets;
        // A fresh PrefScope is built for every invocation, with a null continuation argument,
        // while runScoped receives the caller's continuation.
        Object runScoped = SuspendScopes.runScoped(pointerScope, new PrefScope(view, insetsTargetArr, selectionHandler, null), continuation);
        // Passes the suspended marker straight through so the caller suspends; any other result is
        // replaced by the unit value.
        return runScoped == CoroutineSingletons.COROUTINE_SUSPENDED ? runScoped : UnitValue.INSTANCE;
    }
}
