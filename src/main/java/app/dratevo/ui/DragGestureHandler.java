/*
 * Pointer-input handler that holds the limits, sizes, callbacks and float states it was built
 * with. On each pointer session it starts awaitEachGesture with a ProgressAnimationJob that
 * receives all of those values. The handler keeps no state of its own beyond these references. The
 * MutableFloatState and MutableState objects are shared with whoever created the handler, so
 * writes the gesture block makes to them are visible there too.
 */
package app.dratevo.ui;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final float limit;
    public final Function1 onInitializeFailed;
    public final float width;
    public final float height;
    public final Function0 executeInput;
    public final MutableFloatState autoRendererInit;
    public final MutableState handleServiceSubscriptions;
    public final float registerCommand;
    public final MutableFloatState dragState;
    public final MutableFloatState fadeState;

    public DragGestureHandler(float f7, Function1 function1, float f8, float f9, Function0 callback, MutableFloatState mutableFloatState, MutableState mutableState, float f10, MutableFloatState mutableFloatState2, MutableFloatState mutableFloatState3) {
        this.limit = f7;
        this.onInitializeFailed = function1;
        this.width = f8;
        this.height = f9;
        this.executeInput = callback;
        this.autoRendererInit = mutableFloatState;
        this.handleServiceSubscriptions = mutableState;
        this.registerCommand = f10;
        this.dragState = mutableFloatState2;
        this.fadeState = mutableFloatState3;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // awaitEachGesture runs the block once per gesture and keeps looping until the pointer
        // scope is cancelled; the ten values go to the block in constructor order.
        Object awaitGesture = ForEachGestureKt.awaitEachGesture(pointerScope, new ProgressAnimationJob(this.limit, this.onInitializeFailed, this.width, this.height, this.executeInput, this.autoRendererInit, this.handleServiceSubscriptions, this.registerCommand, this.dragState, this.fadeState, null), continuation);
        // When the gesture loop suspends, the suspension marker is passed back unchanged so the
        // caller's coroutine can be resumed later; otherwise the call has completed and Unit is
        // returned.
        return awaitGesture == CoroutineSingletons.COROUTINE_SUSPENDED ? awaitGesture : unit;
    }
}
